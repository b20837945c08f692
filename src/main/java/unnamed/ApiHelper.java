/*
 * Builds and sends the app's content API requests, routes special in-page link schemes to dialogs,
 * activities and loader tasks, and bundles small helpers for debug logging, byte conversion,
 * dialogs, image URLs, RSA signature checks and usage statistics. Each fetch method joins
 * AppConfig.getApiUrl, an endpoint, query parameters and AppConfig.buildCommonParams, hands the
 * URL to ActionRequester and parses the JSON reply into a result object. The tracking methods all
 * call initStats first, which sets the shared StatsState once under a class lock before events go
 * to EventManager. The instance fields hold one message's id, type, payload and time.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.brilevio.baoyou.client1893141.ImageViewerActivity;
import com.brilevio.baoyou.client1893141.MediaPlayerActivity;
import com.brilevio.baoyou.client1893141.MyApplication;
import com.brilevio.baoyou.client1893141.R;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiHelper {
	public short type;
	public long messageId;
	public byte[] payload;
	/**
	 * Seconds since the epoch, truncated to int.
	 */
	public int timestamp;
	public int status;

	/**
	 * The first argument fills messageId and the second fills type, so call sites must pass the id
	 * before the type.
	 */
	public ApiHelper(short messageId, short type, byte[] payload) {
		this.type = type;
		this.messageId = messageId;
		this.payload = payload;
		timestamp = (int) (Calendar.getInstance().getTimeInMillis() / 1000);
	}

	/**
	 * Reads only an 8-byte big-endian long into messageId; on an IOException the trace is printed,
	 * messageId keeps its default 0 and the other fields stay unset.
	 */
	public ApiHelper(DataInputStream dis) {
		try {
			messageId = dis.readLong();
			ApiHelper.logDebug("TuisongService", "messageID = " + messageId);
			Calendar.getInstance().getTimeInMillis();

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static ModuleInfo fetchZidItems(Context ctx, int zid, boolean isPush, boolean preCache)
			throws IOException, ApiException {
		// Only the ZID and the push flag vary; isPush true sends IsPush=1 and false sends 0. The
		// request gets a cache time of 0 with the flags true and false whatever preCache holds.
		String url = AppConfig.getApiUrl(ctx, "") + "/content/ZIDItems." + AppConfig.format + "?ZID=" + zid + "&IsPush=" + (isPush ? "1" : "0")
				+ AppConfig.buildCommonParams(ctx);
		final String json = ActionRequester.request(ctx, url, 0, true, false);
		ModuleInfo module = new ModuleInfo(json);
		return module;

	}

    /**
     * The action's raw extraParams and the caller's paramsExtra are appended verbatim, so both
     * must already start with "&" and be URL-encoded. The action's cacheTime is passed on, and the
     * following flag is true only when cacheTime is zero or more.
     */
    public static ListInfo fetchList(Context ctx, ActionItem action, String paramsExtra, int currentPage, int picWidth, boolean preCache) throws IOException, ApiException {
        String url = AppConfig.getApiUrl(ctx, action.serverUrl)
                + "/content/List." + AppConfig.format
                + "?ActionID=" + action.actionId
                + "&SourceID=" + action.sourceId
                + "&ZID=" + action.zid
                + action.extraParams
                + "&TEXTHTML=1"
                + "&CurrentPage=" + currentPage
                + "&PicWidth=" + picWidth
                + "&UIControl=" + action.uiControl
                + AppConfig.buildCommonParams(ctx)
                + paramsExtra;


        // UI control 6 adds PageSize=9999999, so the whole list comes back as one page.
        if (action.uiControl == 6) {
            url += "&PageSize=9999999";
        }
        final String json = ActionRequester.request(ctx, url, action.cacheTime, action.cacheTime >= 0, preCache);
        ListInfo data = new ListInfo(json);
        return data;
    }

    /**
     * Same List query as fetchList but without PicWidth or caller extras, parsed into a
     * ListPageResult; it never asks for precaching.
     */
    public static ListPageResult fetchListPage(Context ctx, ActionItem action, int currentPage,  boolean preCache) throws IOException, ApiException {
        String url = AppConfig.getApiUrl(ctx, action.serverUrl)
                + "/content/List." + AppConfig.format
                + "?ActionID=" + action.actionId
                + "&SourceID=" + action.sourceId
                + "&ZID=" + action.zid
                + action.extraParams
                + "&TEXTHTML=1"
                + "&CurrentPage=" + currentPage
                + "&UIControl=" + action.uiControl
                + AppConfig.buildCommonParams(ctx);

        final String json = ActionRequester.request(ctx, url, action.cacheTime, action.cacheTime >= 0, false);
        ListPageResult data = new ListPageResult(json);
        return data;
    }

	public static ModulePage fetchDynaPage(Context ctx, int dynaId, String searchKey)
			throws IOException, ApiException {
		// searchKey is spliced in as raw text, so it must carry its own "&Name=value"; null adds
		// nothing. Page size is fixed at 20, and the request passes cache time 0 with the flags
		// false and true.
		String url = AppConfig.getApiUrl(ctx, "") + "/content/DynaPage." + AppConfig.format + "?DynaID=" + dynaId + "&PageSize=20"
				+ (searchKey == null ? "" : searchKey) + AppConfig.buildCommonParams(ctx);
		final String json = ActionRequester.request(ctx, url, 0, false, true);
		ModulePage modulePage = new ModulePage(json);
		return modulePage;

	}

	public static ActionItemResult fetchActionItem(Context ctx, boolean isPush, int id) throws IOException,
			ApiException {
		String url = AppConfig.getApiUrl(ctx, "") + "/content/ZActionitem." + AppConfig.format + "?IsPush="
				+ (isPush ? "1" : "0") + "&ID=" + id + AppConfig.buildCommonParams(ctx);
		final String json = ActionRequester.request(ctx, url, 0, true, false);
		ActionItemResult data = new ActionItemResult(json);
		return data;
	}

    public static HtmlPageInfo fetchShowContentDefault(Context ctx, int zid, int actionId, String sourceId, String extras, int currentPage, int noOptimize,
                                            String navValue, String refreshFlag, int PicWidth, ActionItem action, boolean preCache) throws IOException, ApiException {

        String url = AppConfig.getApiUrl(ctx, action.serverUrl)
                + "/content/Show." + AppConfig.format
                + "?ZID=" + zid
                + "&ActionID=" + actionId
                + "&PageSize=20";
        // The query holds fixed values PicWidth=200, CurrentPage=1, extid=4 and NoOptimize=0, so
        // the currentPage, noOptimize and PicWidth arguments do not reach it, and precaching is
        // always requested.
        url += "&HtmlEncode=1&PicWidth=" + 200 + "&CurrentPage=" + 1 + "&extid=" + 4 + AppConfig.buildCommonParams(ctx) + extras + "&NoOptimize=" + 0;


        // sourceId, navValue and refreshFlag must be non-null because equals is called on them; an
        // empty string leaves that parameter out.
        if (!sourceId.equals("")) {
            url += "&SourceID=" + sourceId;
        }

        if (!navValue.equals("")) {
            url += "&Nav=" + navValue;
        }

        if (!refreshFlag.equals("")) {
            url += "&Refresh=" + refreshFlag;
        }

        final String json = ActionRequester.request(ctx, url, action.cacheTime, action.cacheTime >= 0, true);
        HtmlPageInfo data = new HtmlPageInfo(json);
        return data;
    }

	public static HtmlPageInfo fetchShowContent(Context ctx, int zid, int actionId, String sourceId, String extras, int currentPage, int noOptimize,
										 String navValue, String refreshFlag, int PicWidth, ActionItem action, boolean preCache) throws IOException, ApiException {

		// PageSize=9999999 asks for all content in one page, while width, page number and the
		// optimization flag come from the arguments.
		String url = AppConfig.getApiUrl(ctx, action.serverUrl)
				+ "/content/Show." + AppConfig.format
				+ "?ZID=" + zid
				+ "&ActionID=" + actionId
				+ "&PageSize=9999999";
		url += "&HtmlEncode=1&PicWidth=" + PicWidth + "&CurrentPage=" + currentPage + AppConfig.buildCommonParams(ctx) + extras + "&NoOptimize=" + noOptimize;


		// As in fetchShowContentDefault, an empty sourceId, navValue or refreshFlag omits that
		// parameter and null throws NullPointerException.
		if (!sourceId.equals("")) {
			url += "&SourceID=" + sourceId;
		}

		if (!navValue.equals("")) {
			url += "&Nav=" + navValue;
		}

		if (!refreshFlag.equals("")) {
			url += "&Refresh=" + refreshFlag;
		}

		final String json = ActionRequester.request(ctx, url, action.cacheTime, action.cacheTime >= 0, preCache);
		HtmlPageInfo data = new HtmlPageInfo(json);
		return data;
	}

	/**
	 * Unlike the Show builders, null rather than empty omits SourceID or extras. A body (form
	 * values) is POSTed and its answer not cached.
	 */
	public static ActionModelData fetchActionResult(Context ctx, int zid, int actionId, String sourceId, String extras,
			ActionItem action, boolean isPush, String body) throws IOException, ApiException {
		String url = AppConfig.getApiUrl(ctx, action.serverUrl)
				+ "/action/Show." + AppConfig.format
				+ "?ActionID=" + actionId
				+ "&ZID=" + zid
				+ AppConfig.buildCommonParams(ctx);

		if (sourceId != null) {
			url += "&SourceID=" + sourceId;
		}

		// extras is appended verbatim, so it must begin with "&".
		if (extras != null) {
			url += extras;
		}

		final String json = body == null ? ActionRequester.request(ctx, url, action.cacheTime, action.cacheTime >= 0, false)
				: ActionRequester.post(url, body);
		ActionModelData data = new ActionModelData(json);
		return data;

	}

	/**
	 * Writes only when the string resource debugLog equals "1" and returns Log's byte count, else
	 * 0; MyApplication.instance must already be set.
	 */
	public static int logInfo(String tag, String message) {
		if (MyApplication.instance.getString(R.string.debugLog).equals("1"))
			return Log.i(tag, message);
		else
			return 0;
	}

	/**
	 * Same debugLog gate as logInfo, at debug level.
	 */
	public static int logDebug(String tag, String message) {
		if (MyApplication.instance.getString(R.string.debugLog).equals("1"))
			return Log.d(tag, message);
		else
			return 0;

	}

	/**
	 * Same debugLog gate as logInfo, at error level.
	 */
	public static int logError(String tag, String strMsg) {
		if (MyApplication.instance.getString(R.string.debugLog).equals("1"))
			return Log.e(tag, strMsg);
		else
			return 0;

	}

	/**
	 * Prints to standard out under the same debugLog gate, without a tag.
	 */
	public static void printDebug(String strMsg) {
		if (MyApplication.instance.getString(R.string.debugLog).equals("1"))
			System.out.println(strMsg);
	}

	// 逐行读取输入流（不保留换行符），读完后关闭流
	public static String readStream(InputStream is) {
		// Decodes with the platform default charset and joins lines with no separator, so "a\nb"
		// becomes "ab"; on an IOException the text read so far is returned.
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	/**
	 * 格式化网络地址(Address)
	 */
	public static String formatAddress(int[] address) {
		String addr = "";
		for (int i = 0; i < address.length; i++) {
			if (i < address.length - 1) {
				addr += address[i] + ".";

			} else {
				addr += address[i];
			}
		}
		return addr;
	}

	public static byte[] longToBytes(long input) {
		byte[] output = new byte[8];
		// Big-endian: the lowest byte lands at index 7 and each shift by 8 brings the next byte
		// down, so 0x0102L gives {0, 0, 0, 0, 0, 0, 1, 2} and -1L gives eight 0xFF bytes.
		for (int i = output.length - 1; i >= 0; i--) {
			output[i] = new Long(input & (long) 0xff).byteValue();
			input = input >> 8;
		}
		return output;

	}

	// 点分十进制IP地址转4个字节
	public static byte[] parseIpBytes(String longIp) {
		byte[] result = new byte[4];
		// The split limit of 4 keeps the index inside the 4-byte array; extra dots stay in the
		// last part and make parseShort throw. Each part is cast to byte, so 200 is stored as -56,
		// and fewer than four parts leave trailing zeros.
		String[] tempString = longIp.split("\\.", 4);
		int i = 0;
		for (String string : tempString) {
			result[i++] = (byte) Short.parseShort(string);
		}
		return result;
	}

	public static ProgressDialog showProgressDialog(Context ctx, CharSequence title, CharSequence message,
			boolean indeterminate) {
		// The dialog always has no title, is determinate and cannot be cancelled by the user; of
		// the arguments only ctx and message are used. The cancel listener runs only when cancel()
		// is called in code, and the caller must dismiss the returned dialog.
		ProgressDialog progressDialog = new ProgressDialog(ctx);
		progressDialog.setTitle(null);
		progressDialog.setMessage(message);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.setOnCancelListener(new ProgressCancelListener());
		progressDialog.show();
		return progressDialog;
	}

	public static Vector getLocalIpAddresses() {
		// Collects the getHostAddress text of every non-loopback address on all interfaces, IPv4
		// and IPv6 alike; a SocketException is logged and whatever was gathered so far is
		// returned.
		Vector result = new Vector();
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						result.add(inetAddress.getHostAddress().toString());
					}
				}
			}
		} catch (SocketException ex) {
			logError("WifiPreference IpAddress", ex.toString());
		}
		return result;
	}

	public static void showAlertDialog(Activity activity, String title, String message, int iconId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setIcon(iconId);
		builder.setTitle(title);
		builder.setMessage(message);
		// A null listener means the OK button only dismisses the dialog.
		builder.setPositiveButton(R.string.ensure, null);
		builder.show();
	}

	// 构建按宽度缩放的图片地址
	public static String buildImageUrl(Context ctx, String imgUrl, int imgSize) {
	    // imgUrl is appended as given, so it must already be URL-encoded if it holds query
	    // characters; the image host goes to getApiUrl as its second argument.
	    return AppConfig.getApiUrl(ctx, "http://apiimg.host.example") + "/utility/ImageShow.ashx?LimitWidth="
                + imgSize + "&U=" + imgUrl + AppConfig.buildCommonParams(ctx);
	}

	public static String buildSizedImageUrl(Context ctx, String imgUrl, int limitWidth, int limitHeight) {
	    //将LatLon参数去掉
	    String paraString = AppConfig.buildCommonParams(ctx);
	    // Cuts everything from "&LatLon" up to but not including "&HasWX"; both markers must be
	    // present with LatLon first, or substring throws. For example "&A=1&LatLon=3,4&HasWX=1"
	    // becomes "&A=1&HasWX=1".
	    String startStr = "&LatLon";
	    String endStr = "&HasWX";
	    int startPos = paraString.indexOf(startStr);
	    int endPos = paraString.indexOf(endStr);
	    paraString = paraString.replace(paraString.substring(startPos,endPos),"");
	    
		// URLs on the image host skip the resize service and come back URL-decoded with the
		// platform default encoding; all others go through ImageShow with both size limits.
		if (imgUrl.indexOf("img.host.example") < 0)
			return AppConfig.getApiUrl(ctx, "http://apiimg.host.example") + "/utility/ImageShow.ashx?LimitWidth=" + limitWidth
					+ "&LimitHeight=" + limitHeight + "&U=" + imgUrl + paraString;
		else if (imgUrl.indexOf("img.host.example") >= 0) {
		    return URLDecoder.decode(imgUrl);
		}
		return "";
	}

	public static boolean verifySignature(String orderInfo, String signature, String publicKey) {
		boolean signCheckRes = false;
		try {
			// publicKey is Base64 of an X.509 SubjectPublicKeyInfo RSA key; orderInfo is hashed as
			// UTF-8 bytes with SHA-1 and checked against the Base64-decoded signature. Any
			// exception, such as bad Base64 or a malformed key, yields false.
			KeyFactory keyf = KeyFactory.getInstance("RSA");
			byte[] encodedKey = Base64Util.decode(publicKey);
			PublicKey pubKey = keyf.generatePublic(new X509EncodedKeySpec(encodedKey));
			Signature signet = Signature.getInstance("SHA1WithRSA");
			signet.initVerify(pubKey);
			signet.update(orderInfo.getBytes("utf-8"));
			signCheckRes = signet.verify(Base64Util.decode(signature));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return signCheckRes;
	}

	public static void trackActivityCreate(Activity activity) {

		// initStats runs first so the statistics state exists whichever lifecycle callback arrives
		// first; failures are only logged.
		try {
			initStats(activity);
			ActivityTracker.onCreate(activity);
		} catch (Exception e) {
			Log.d("CNZZ", "Exception onCreate!");
		}

	}

	public static void trackActivityResume(Activity activity) {
		try {
			// Same pattern as trackActivityCreate, for onResume.
			initStats(activity);
			ActivityTracker.onResume(activity);

		} catch (Exception e) {
			Log.d("CNZZ", "Exception onResume!");
		}

	}

	public static void trackActivityPause(Activity activity) {
		try {
			// Same pattern as trackActivityCreate, for onPause.
			initStats(activity);
			ActivityTracker.onPause(activity);

		} catch (Exception e) {
			Log.d("CNZZ", "Exception onPause!");
		}

	}

	public static boolean trackSessionEnd(Context context) {
		try {
			initStats(context);
			// The event is a JSON array of event type, name, time in milliseconds and an empty
			// object, posted as a string.
			JSONArray mArray = new JSONArray();
			mArray.put(EventType.SESSION_END.getValue());
			mArray.put("SessionEndEvent");
			mArray.put(System.currentTimeMillis());
			mArray.put(new JSONObject());

			EventManager.getInstance().post(1, 1, 1, mArray.toString());

			// 最多等待约2秒，直到事件发送完毕
			int count = 0;
			// Each round sleeps 50 ms and 40 rounds cap the wait; events still pending after that
			// do not stop the SessionEndThread from starting.
			while (EventManager.getInstance().hasPendingEvents() && count < 40) {
				count++;
				SystemClock.sleep(50L);
			}
			SessionEndThread thread = new SessionEndThread(true);
			thread.start();

		} catch (Exception e) {
			Log.d("CNZZ", "Exception onExit!");
			return false;
		}
		return true;
	}

	public static void initStats(Context context) {
		// The class lock lets only the first caller, while initialized is false, set up StatsState
		// and post the setup event; later calls skip the block. The application context is stored
		// so the state does not hold on to the calling activity.
		synchronized (StatsState.class) {
			if (!StatsState.initialized) {
				StatsState.startTime = System.currentTimeMillis();
				StatsState.appContext = context.getApplicationContext();
				StatsState.initialized = true;
				StatsState.sessionClosed = false;
				EventManager.getInstance().post(3, 0, 0, null);
			}
		}
		EventManager.getInstance();
	}

    public static UrlAction handleSimpleUrl(Context ctx, String url){
        UrlAction urlAction = new UrlAction();
        // The keyword is the text before the first colon and urlValue keeps everything after it,
        // later colons included: "actionitem:12" gives "actionitem" and "12". Since split drops
        // trailing empty parts, "img:" yields one part and counts as a common URL.
        String[] sep = url.split(":");
        if (sep.length >= 2) {
            String keyword = sep[0];
            String urlValue = url.substring(keyword.length() + 1);

            if (keyword.equals("img")) {
                final String sourceUrl = urlValue;
                // The image opens in the viewer only after the user confirms, and the link itself
                // is not loaded.
                AlertDialog dialog = new AlertDialog.Builder(ctx)
                        .setIcon(R.drawable.icon32x32)
                        .setTitle(R.string.prompt)
                        .setMessage(R.string.warnstring9)
                        .setPositiveButton(R.string.ensure, new ImageViewerContextStarter(ctx, sourceUrl))
                        .setNegativeButton(R.string.cancel, new ImageCancelListener())
                        .show();
                urlAction.shouldLoad = false;
            } else if (keyword.equals("actionitem")) {
                try {
                    // A numeric value loads that action item by id in a task; any other value
                    // fails parsing and is taken as URL-encoded JSON for an ActionItem that is
                    // launched directly. If that also fails, the decoded text is shown as a toast.
                    int id = Integer.parseInt(urlValue);
                    ProgressLoadTask task = new ProgressLoadTask(ctx, id);
                    task.execute();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    String json = URLDecoder.decode(urlValue);
                    try {
                        RawActionData rawActionData = new RawActionData(json);
                        ActionItem actionItem = new ActionItem(rawActionData);
                        ActionLauncher.launch(ctx, actionItem, null);
                    } catch (Exception ex2) {
                        Toast.makeText(ctx, json, Toast.LENGTH_LONG).show();
                    }
                }

                urlAction.type = UrlActionType.ACTIONITEM;
                urlAction.shouldLoad = false;
            } else if (keyword.equals("actionitems")) {
                // The whole value goes to PageGroupLoadTask, with false as the second argument.
                PageGroupLoadTask task = new PageGroupLoadTask(ctx);
                task.execute(urlValue, false);
                urlAction.type = UrlActionType.ACTIONITEMS;
                urlAction.shouldLoad = false;
            } else {
                // common url
                urlAction.isCommonUrl = true;
            }

        } else {
            // common url
            urlAction.isCommonUrl = true;
        }

        return urlAction;
    }

	public static UrlAction handleUrl(Activity activity, String url) {
		UrlAction urlAction = new UrlAction();

		if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(intent);

			return urlAction;

		}
		// The extension check is case-sensitive and skipped when a query string is present, so
		// "a.png" opens the viewer but "a.PNG" and "a.png?x=1" do not.
		if (url.indexOf("?") < 0 && (url.endsWith(".jpg") || url.endsWith(".jpeg") || url.endsWith(".bmp")
				|| url.endsWith(".png") || url.endsWith(".gif"))) {
			Intent intent = new Intent(activity, ImageViewerActivity.class);
			intent.putExtra("SourceID", url);
			activity.startActivity(intent);
		} else {

			ApiHelper.logDebug("AppDebug", "shouldOverrideUrlLoading:" + url);
			if (url.toLowerCase().startsWith("rtsp://")) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				activity.startActivity(intent);
				urlAction.shouldLoad = false;
			} else {
				String[] sep = url.split(":");
				if (sep.length >= 2) {
					String keyword = sep[0];
					String urlValue = url.substring(keyword.length() + 1);

					// link sets linkUrl and clears navUrl; both link and nav leave shouldLoad true
					// so the caller loads the target.
					if (keyword.equals("link")) {
						urlAction.linkUrl = urlValue;
						urlAction.navUrl = "";
						urlAction.shouldLoad = true;
					} else if (keyword.equals("down")) {
						final String sourceUrl = urlValue;
						AlertDialog dialog = new AlertDialog.Builder(activity)
								.setIcon(R.drawable.icon32x32)
								.setTitle(R.string.prompt)
								.setMessage(R.string.warnstring3)
								.setPositiveButton(R.string.ensure, new DownloadOpenListener(sourceUrl, activity))
								.setNegativeButton(R.string.cancel, new DownloadCancelListener()).show();

						urlAction.shouldLoad = false;
					} else if (keyword.equals("img")) {
						final String sourceUrl = urlValue;
						AlertDialog dialog = new AlertDialog.Builder(activity)
								.setIcon(R.drawable.icon32x32)
								.setTitle(R.string.prompt)
								.setMessage(R.string.warnstring9)
								.setPositiveButton(R.string.ensure, new ImageViewerActivityStarter(activity, sourceUrl))
								.setNegativeButton(R.string.cancel, new ImageCancelListener()).show();
						urlAction.shouldLoad = false;
					} else if (keyword.equals("playaudio")) {
						Uri uri = Uri.parse(urlValue);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						activity.startActivity(intent);
						urlAction.shouldLoad = false;
					} else if (keyword.equals("video")) {
						Uri uri = Uri.parse(urlValue);
						Intent intent = new Intent(activity, MediaPlayerActivity.class);
						intent.putExtra("url", uri);
						if (urlValue.startsWith("http://"))
							intent.setDataAndType(uri, "video/*");
						activity.startActivity(intent);
						urlAction.shouldLoad = false;
					} else if (keyword.equals("nav")) {
						// navigate to url
						urlAction.navUrl = urlValue;
						urlAction.shouldLoad = true;
					} else if (keyword.equals("action")) {
						// action and actiongroup only record the value and type for the caller to
						// carry out.
						urlAction.actionValue = urlValue;
						urlAction.shouldLoad = false;
						urlAction.type = UrlActionType.ACTION;
					} else if (keyword.equals("actiongroup")) {
						urlAction.actionValue = urlValue;
						urlAction.shouldLoad = false;
						urlAction.type = UrlActionType.ACTIONGROUP;
					} else if (keyword.equals("actionitem")) {
						try {
							int id = Integer.parseInt(urlValue);
							ProgressLoadTask task = new ProgressLoadTask(activity, id);
							task.execute();
						} catch (Exception ex) {
							String json = URLDecoder.decode(urlValue);
							try {
								RawActionData rawActionData = new RawActionData(json);
								ActionItem actionItem = new ActionItem(rawActionData);
								ActionLauncher.launch(activity, actionItem, null);
							} catch (Exception ex2) {
								Toast.makeText(activity, json, Toast.LENGTH_LONG).show();
							}
						}

						urlAction.type = UrlActionType.ACTIONITEM;
						urlAction.shouldLoad = false;
					} else if (keyword.equals("actionitems")) {
						PageGroupLoadTask task = new PageGroupLoadTask(activity);
						task.execute(urlValue, false);
						urlAction.type = UrlActionType.ACTIONITEMS;
						urlAction.shouldLoad = false;
					} else if (keyword.equals("innerurl")) {
						// innerurl launches a type 10 action with id 0 and the value as its url,
						// leaving the returned UrlAction unchanged.
						ActionItem action = new ActionItem();
						action.type = 10;
						action.actionId = 0;
						action.url = urlValue;
						ActionLauncher.launch(activity, action, null);
					} else {
						// common url
						urlAction.isCommonUrl = true;
					}
				} else {
					// common url
					urlAction.isCommonUrl = true;
				}

			}
		}
		return urlAction;
	}

    public static JSONObject parseQuery(String query, String sep) {
        JSONObject json = new JSONObject();
        try {
            String[] parts = query.split(sep);
            for (int i = 0; i < parts.length; i++) {
                String[] pair = parts[i].split("=");
                // The key is the text before the first "=" and the value everything after it, so
                // "a=b=c" maps a to "b=c"; sep is a regex. A part without "=" throws in substring,
                // ending the parse with the keys read so far, and a repeated key keeps its last
                // value.
                json.put(pair[0], parts[i].substring(pair[0].length() + 1));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json;
    }
}
