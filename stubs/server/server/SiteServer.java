package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's server (api.appserver.example and the image and web hosts, mapped to
 * 127.0.0.1 by stubs/hosts). It answers every path the app calls from the site data in
 * stubs/server/site.json (or the file named by -Dsite.data) and the request: lists by
 * CurrentPage and PageSize, notices and new items past LastID, users kept in memory and known by
 * the login string handed out (EncryptUserInfo), form submissions and pay orders recorded, images
 * drawn and scaled to LimitWidth/LimitHeight. Started once per JVM by start(); tests steer it with
 * setWebMode, setMainPage, fail, failHttp, clearFailures, addNews and read submissions(), orders(), tokens().
 */
public final class SiteServer {
	public static final int PORT = 80;

	private static HttpServer http;
	private static JSONObject site;
	private static int webMode;
	private static String startLayout = "grid";
	private static String mainPage;
	private static int shakeCount;
	private static int nextUser = 1;
	private static final Map<String, String> failures = new HashMap<String, String>();
	private static final Map<String, Integer> httpErrors = new HashMap<String, Integer>();
	private static final Map<String, String> passwords = new HashMap<String, String>();
	private static final Map<String, String> logins = new HashMap<String, String>();
	private static final List<Map<String, String>> submissions = new ArrayList<Map<String, String>>();
	private static final List<Map<String, String>> orders = new ArrayList<Map<String, String>>();
	private static final List<String> tokens = new ArrayList<String>();

	private SiteServer() {
	}

	/**
	 * Robolectric loads this class once per sandbox (e.g. for each graphics mode), so the running
	 * server is kept in the system properties: a start from another class loader stops it and
	 * serves from its own data and test controls.
	 */
	public static synchronized void start() throws IOException {
		Object running = System.getProperties().get(SiteServer.class.getName());
		if (http != null && running == http) {
			return;
		}
		if (running instanceof HttpServer) {
			((HttpServer) running).stop(0);
		}
		String file = System.getProperty("site.data", "stubs/server/site.json");
		try {
			site = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
			webMode = site.getJSONObject("webMode").getInt("mode");
			JSONArray users = site.getJSONArray("users");
			for (int i = 0; i < users.length(); i++) {
				passwords.put(users.getJSONObject(i).getString("username"), users.getJSONObject(i).getString("password"));
			}
		} catch (JSONException e) {
			throw new IOException("bad site data " + file, e);
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		http.createContext("/", SiteServer::handle);
		http.start();
		System.getProperties().put(SiteServer.class.getName(), http);
	}

	/** 0 native, 1 html mode, 2 PhoneGap: what /content/ZIDList answers from now on. */
	public static synchronized void setWebMode(int mode) {
		webMode = mode;
	}

	/** The module page (a key of "pages", or null for none) that /content/ZIDList gives as the main menu. */
	public static synchronized void setMainPage(String pageId) {
		mainPage = pageId;
	}

	/** One of the data's startLayouts (grid, list, html): what /content/ZIDList adds from now on. */
	public static synchronized void setStartLayout(String name) {
		startLayout = name;
	}

	/** Makes path (e.g. "/content/List") answer with a failing status carrying message. */
	public static synchronized void fail(String path, String message) {
		failures.put(path, message);
	}

	/** Makes path answer with the HTTP status code. */
	public static synchronized void failHttp(String path, int code) {
		httpErrors.put(path, code);
	}

	public static synchronized void clearFailures() {
		failures.clear();
		httpErrors.clear();
	}

	/**
	 * Adds a newer item that /content/NewCheck reports and PushServer pushes to its connected
	 * clients; returns its id.
	 */
	public static synchronized int addNews(String content, int itemType, int itemId) {
		try {
			JSONArray news = site.getJSONArray("news");
			int id = news.getJSONObject(news.length() - 1).getInt("id") + 1;
			news.put(new JSONObject().put("id", id).put("content", content).put("itemType", itemType).put("itemId", itemId));
			PushServer.newContent(itemType, itemId, id, content);
			return id;
		} catch (JSONException | IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The form submissions (/action/Show of a submit action), each its query and body parameters. */
	public static synchronized List<Map<String, String>> submissions() {
		return new ArrayList<Map<String, String>>(submissions);
	}

	/** The pay orders asked for (/pay/PayGet), each its query parameters. */
	public static synchronized List<Map<String, String>> orders() {
		return new ArrayList<Map<String, String>>(orders);
	}

	/** The push tokens bound by /apns/Bind. */
	public static synchronized List<String> tokens() {
		return new ArrayList<String>(tokens);
	}

	/** The user a login string belongs to, or null. */
	public static synchronized String userOf(String loginStr) {
		return logins.get(loginStr);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		// a POST's form-encoded body (a form's picture, in Base64) joins the query's values
		query.putAll(parseQuery(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		String name = path.replaceFirst("\\.(json|xml|aspx)$", "");
		byte[] body;
		String type = "application/json; charset=utf-8";
		int code = 200;
		try {
			synchronized (SiteServer.class) {
				if (httpErrors.containsKey(name)) {
					code = httpErrors.get(name);
					body = ("error " + code).getBytes(StandardCharsets.UTF_8);
				} else if (name.endsWith(".ashx") || name.matches(".*\\.(png|jpg|jpeg|gif)$")) {
					// An icon named like icon1_64x64.png is drawn at that size.
					java.util.regex.Matcher size = java.util.regex.Pattern.compile("_(\\d+)x(\\d+)\\.png$").matcher(path);
					boolean sized = size.find();
					body = image(query.containsKey("U") ? query.get("U") : path, sized ? number(size.group(1)) : number(query.get("LimitWidth")),
							sized ? number(size.group(2)) : number(query.get("LimitHeight")));
					type = "image/png";
				} else if (site.getJSONObject("webPages").has(path)) {
					body = site.getJSONObject("webPages").getString(path).getBytes(StandardCharsets.UTF_8);
					type = "text/html; charset=utf-8";
				} else {
					JSONObject answer = answer(name, query);
					if (answer == null) {
						code = 404;
						body = ("no such path " + path).getBytes(StandardCharsets.UTF_8);
					} else {
						body = answer.toString().getBytes(StandardCharsets.UTF_8);
					}
				}
			}
		} catch (RuntimeException | JSONException e) {
			code = 500;
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** The status key each path's model class reads. */
	private static String statusKey(String name) {
		return name.matches("/content/(Show|NewCheck)|/utility/Update|/action/Catalog|/passport/UserPswEdit") ? "result" : "status";
	}

	private static JSONObject status(boolean success, String message) throws JSONException {
		return new JSONObject().put("success", success).put("message", message);
	}

	private static JSONObject answer(String name, Map<String, String> q) throws JSONException {
		if (failures.containsKey(name)) {
			return new JSONObject().put(statusKey(name), status(false, failures.get(name)));
		}
		JSONObject a = new JSONObject();
		a.put(statusKey(name), status(true, ""));
		if (name.equals("/content/ZIDList")) {
			JSONObject list = copy(site.getJSONObject("zidList"));
			for (Iterator<String> keys = list.keys(); keys.hasNext();) {
				String key = keys.next();
				a.put(key, list.get(key));
			}
			a.put("webMode", copy(site.getJSONObject("webMode")).put("mode", webMode));
			JSONObject layout = site.getJSONObject("startLayouts").getJSONObject(startLayout);
			for (Iterator<String> keys = layout.keys(); keys.hasNext();) {
				String key = keys.next();
				a.put(key, layout.get(key));
			}
			if (mainPage != null) {
				a.put("modulePage", copy(site.getJSONObject("pages").getJSONObject(mainPage)));
			}
		} else if (name.equals("/content/ZIDItems")) {
			JSONObject module = findModule(number(q.get("ZID")));
			if (module == null) {
				return new JSONObject().put("items", new JSONArray());
			}
			return copy(module);
		} else if (name.equals("/content/ZActionitem")) {
			JSONObject action = findAction(site, number(q.get("ID")));
			if (action == null) {
				return a.put("status", status(false, "No action " + q.get("ID")));
			}
			a.put("action", action);
		} else if (name.equals("/content/List")) {
			return list(a, q);
		} else if (name.equals("/content/Show")) {
			JSONObject show = site.getJSONObject("shows").optJSONObject(String.valueOf(q.get("ActionID")));
			if (show == null) {
				return a.put("result", status(false, "No page " + q.get("ActionID")));
			}
			show = copy(show);
			// a nav: link of the page asks for another of its pages by name
			if (q.containsKey("Nav") && show.has("pages")) {
				show.put("html", show.getJSONObject("pages").optString(q.get("Nav"), "<p>No page " + q.get("Nav") + "</p>"));
			}
			show.put("html", show.optString("html", "").replace("{SourceID}", q.getOrDefault("SourceID", "")));
			return show.put("result", a.get("result"));
		} else if (name.equals("/content/DynaPage")) {
			JSONObject page = site.getJSONObject("pages").optJSONObject(String.valueOf(q.get("DynaID")));
			if (page == null) {
				return a.put("status", status(false, "No page " + q.get("DynaID")));
			}
			page = copy(page);
			String key = q.containsKey("SearchKey") ? q.get("SearchKey").toLowerCase() : "";
			JSONArray modules = page.optJSONArray("modules");
			for (int i = 0; !key.isEmpty() && modules != null && i < modules.length(); i++) {
				JSONArray items = modules.getJSONObject(i).optJSONArray("items");
				JSONArray found = new JSONArray();
				for (int j = 0; items != null && j < items.length(); j++) {
					JSONObject item = items.getJSONObject(j);
					if ((item.optString("title") + " " + item.optString("summary")).toLowerCase().contains(key)) {
						found.put(item);
					}
				}
				if (items != null) {
					modules.getJSONObject(i).put("items", found);
				}
			}
			return page.put("status", a.get("status"));
		} else if (name.equals("/content/NewCheck")) {
			long last = number(q.get("LastID"));
			JSONArray news = site.getJSONArray("news");
			int count = 0;
			JSONObject newest = null;
			for (int i = 0; i < news.length(); i++) {
				if (news.getJSONObject(i).getLong("id") > last) {
					count++;
					newest = news.getJSONObject(i);
				}
			}
			a.put("newCount", count);
			a.put("lastId", newest == null ? String.valueOf(last) : String.valueOf(newest.getLong("id")));
			if (newest != null) {
				a.put("content", newest.getString("content")).put("itemType", newest.getInt("itemType")).put("itemId", newest.getInt("itemId"));
			}
		} else if (name.equals("/action/Show")) {
			String id = String.valueOf(q.get("ActionID"));
			if (site.getJSONObject("submits").has(id)) {
				submissions.add(q);
				return a.put("status", status(true, site.getJSONObject("submits").getString(id)));
			}
			JSONObject form = site.getJSONObject("forms").optJSONObject(id);
			if (form == null) {
				return a.put("status", status(false, "No form " + id));
			}
			return copy(form).put("status", a.get("status"));
		} else if (name.equals("/action/Catalog")) {
			JSONObject catalog = site.getJSONObject("catalogs").optJSONObject(String.valueOf(q.get("CataLogID")));
			JSONArray options = catalog == null ? null : catalog.optJSONArray(String.valueOf(q.get("CataValue")));
			a.put("options", options == null ? new JSONArray() : options);
		} else if (name.equals("/utility/Notify")) {
			long last = number(q.get("LastID"));
			int size = q.containsKey("PageSize") ? (int) number(q.get("PageSize")) : 10;
			JSONArray notices = site.getJSONArray("notices");
			JSONArray items = new JSONArray();
			for (int i = 0; i < notices.length() && items.length() < size; i++) {
				if (notices.getJSONObject(i).getLong("id") > last) {
					items.put(notices.getJSONObject(i));
				}
			}
			a.put("items", items);
		} else if (name.equals("/utility/Update")) {
			JSONObject update = site.getJSONObject("update");
			if (compareVersions(update.getString("newVersion"), String.valueOf(q.get("SoftVersion"))) <= 0) {
				return a.put("result", status(false, "You have the newest version."));
			}
			for (Iterator<String> keys = update.keys(); keys.hasNext();) {
				String key = keys.next();
				a.put(key, update.get(key));
			}
		} else if (name.startsWith("/passport/")) {
			return passport(name, a, q);
		} else if (name.equals("/pay/PayGet")) {
			JSONObject pay = site.getJSONObject("pays").optJSONObject(String.valueOf(q.get("ActionID")));
			if (pay == null) {
				return a.put("status", status(false, "Nothing to pay for " + q.get("ActionID")));
			}
			orders.add(q);
			a.put("orderInfo", "out_trade_no=\"" + orders.size() + "\"&subject=\"" + pay.getString("subject") + "\"&total_fee=\""
					+ pay.getString("price") + "\"&pay_type=\"" + q.get("PayType") + "\"");
			a.put("publicKey", pay.optString("publicKey", ""));
		} else if (name.equals("/apns/Bind")) {
			tokens.add(String.valueOf(q.get("TOKEN")));
		} else {
			return null;
		}
		return a;
	}

	/** One page of a list: entries, imageItems and comments cut by CurrentPage and PageSize. */
	private static JSONObject list(JSONObject a, Map<String, String> q) throws JSONException {
		JSONObject list = site.getJSONObject("lists").optJSONObject(String.valueOf(q.get("ActionID")));
		if (list == null) {
			return a.put("status", status(false, "No list " + q.get("ActionID")));
		}
		int size = q.containsKey("PageSize") ? (int) Math.min(number(q.get("PageSize")), Integer.MAX_VALUE) : site.getInt("pageSize");
		int page = (int) Math.max(1, number(q.get("CurrentPage")));
		JSONArray entries = list.has("entriesFrom") ? site.getJSONObject("lists").getJSONObject(list.getString("entriesFrom")).getJSONArray("entries")
				: list.optJSONArray("entries");
		JSONArray images = list.optJSONArray("imageItems");
		JSONArray comments = list.optJSONArray("comments");
		int total = Math.max(length(entries), Math.max(length(images), length(comments)));
		a.put("title", list.optString("title", ""));
		a.put("labels", list.optJSONArray("labels") == null ? new JSONArray() : list.getJSONArray("labels"));
		a.put("menuItems", list.optJSONArray("menuItems") == null ? new JSONArray() : list.getJSONArray("menuItems"));
		if (list.optBoolean("shake")) {
			// Each shake finds the next entry.
			a.put("entries", new JSONArray().put(entries.get(shakeCount++ % entries.length())));
			return a.put("paging", new JSONObject().put("totalPages", 1));
		}
		a.put("entries", slice(entries, page, size));
		a.put("imageItems", slice(images, page, size));
		a.put("paging", new JSONObject().put("totalPages", (total + size - 1) / size));
		if (comments != null) {
			JSONObject more = new JSONObject().put("zid", number(q.get("ZID"))).put("actionId", number(q.get("ActionID"))).put("type", 1)
					.put("title", "More");
			JSONObject part = new JSONObject().put("items", slice(comments, page, size));
			if (page * (long) size < comments.length()) {
				part.put("more", more);
			}
			a.put("comments", part).put("page", page);
		}
		return a;
	}

	private static JSONObject passport(String name, JSONObject a, Map<String, String> q) throws JSONException {
		String user;
		if (name.equals("/passport/UserLogin")) {
			user = q.get("u");
			if (user == null || !String.valueOf(q.get("p")).equals(passwords.get(user))) {
				return a.put("status", status(false, "Wrong user name or password."));
			}
		} else if (name.equals("/passport/UserReg")) {
			user = q.get("UserName");
			if (user == null || user.equals("") || passwords.containsKey(user)) {
				return a.put("status", status(false, "This user name is taken."));
			}
			passwords.put(user, String.valueOf(q.get("PassWord")));
		} else if (name.equals("/passport/UserRegAuto")) {
			do {
				user = "guest" + nextUser++;
			} while (passwords.containsKey(user));
			passwords.put(user, String.valueOf(100000 + (user.hashCode() & 0xffff) * 7));
			a.put("status", status(true, "Registered as " + user));
		} else {
			user = logins.get(q.get("EncryptUserInfo"));
			if (user == null) {
				return a.put(statusKey(name), status(false, "Please log in first."));
			}
			if (name.equals("/passport/UserPswEdit")) {
				if (!String.valueOf(q.get("OldPassWord")).equals(passwords.get(user))) {
					return a.put("result", status(false, "The old password is wrong."));
				}
				passwords.put(user, String.valueOf(q.get("NewPassWord")));
				return a.put("result", status(true, "Password changed."));
			} else if (name.equals("/passport/UserNameEdit")) {
				String newName = q.get("NewUserName");
				if (!String.valueOf(q.get("PassWord")).equals(passwords.get(user))) {
					return a.put("status", status(false, "The password is wrong."));
				}
				if (newName == null || newName.equals("") || passwords.containsKey(newName)) {
					return a.put("status", status(false, "This user name is taken."));
				}
				passwords.put(newName, passwords.remove(user));
				user = newName;
				a.put("status", status(true, "User name changed."));
			} else {
				return null;
			}
		}
		String loginStr = Long.toHexString(Double.doubleToLongBits(Math.random()));
		logins.put(loginStr, user);
		return a.put("loginStr", loginStr).put("username", user).put("password", passwords.get(user));
	}

	/**
	 * A picture for url: a solid shape whose colour comes from the url, drawn at 400x300 and
	 * scaled down to fit LimitWidth and LimitHeight (0 leaves that side free).
	 */
	private static byte[] image(String url, long limitWidth, long limitHeight) throws IOException {
		int width = 400;
		int height = 300;
		double scale = 1;
		if (limitWidth > 0) {
			scale = Math.min(scale, limitWidth / (double) width);
		}
		if (limitHeight > 0) {
			scale = Math.min(scale, limitHeight / (double) height);
		}
		width = Math.max(1, (int) Math.round(width * scale));
		height = Math.max(1, (int) Math.round(height * scale));
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, width, height);
		g.setColor(new Color(Color.HSBtoRGB((url.hashCode() & 0xff) / 255f, 0.6f, 0.85f)));
		g.fillOval(width / 8, height / 8, width * 3 / 4, height * 3 / 4);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static JSONObject findModule(long zid) throws JSONException {
		JSONObject list = site.getJSONObject("zidList");
		for (String key : new String[] { "modules", "actionGroups" }) {
			JSONArray modules = list.getJSONArray(key);
			for (int i = 0; i < modules.length(); i++) {
				if (modules.getJSONObject(i).getLong("zid") == zid) {
					return modules.getJSONObject(i);
				}
			}
		}
		return null;
	}

	/** The first action object (one with "actionId" and "type") anywhere in the data with the id. */
	private static JSONObject findAction(Object node, long id) throws JSONException {
		if (node instanceof JSONObject) {
			JSONObject obj = (JSONObject) node;
			if (obj.has("actionId") && obj.has("type") && obj.optLong("actionId") == id) {
				return obj;
			}
			for (Iterator<String> keys = obj.keys(); keys.hasNext();) {
				JSONObject found = findAction(obj.get(keys.next()), id);
				if (found != null) {
					return found;
				}
			}
		} else if (node instanceof JSONArray) {
			for (int i = 0; i < ((JSONArray) node).length(); i++) {
				JSONObject found = findAction(((JSONArray) node).get(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static JSONArray slice(JSONArray array, int page, int size) throws JSONException {
		JSONArray part = new JSONArray();
		for (long i = (page - 1) * (long) size; array != null && i < array.length() && i < page * (long) size; i++) {
			part.put(array.get((int) i));
		}
		return part;
	}

	private static int length(JSONArray array) {
		return array == null ? 0 : array.length();
	}

	private static JSONObject copy(JSONObject obj) {
		try {
			return new JSONObject(obj.toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static int compareVersions(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long d = (i < x.length ? number(x[i]) : 0) - (i < y.length ? number(y[i]) : 0);
			if (d != 0) {
				return d > 0 ? 1 : -1;
			}
		}
		return 0;
	}

	private static long number(String text) {
		try {
			return text == null ? 0 : Long.parseLong(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The query's parameters, decoded; a repeated name keeps its last value. */
	private static Map<String, String> parseQuery(String raw) {
		Map<String, String> q = new HashMap<String, String>();
		if (raw == null) {
			return q;
		}
		for (String part : raw.split("&")) {
			int eq = part.indexOf('=');
			if (eq > 0) {
				try {
					q.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
				} catch (IllegalArgumentException | IOException e) {
					q.put(part.substring(0, eq), part.substring(eq + 1));
				}
			}
		}
		return q;
	}
}
