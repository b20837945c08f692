package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One action the app can launch: a channel, a list, an article, a form, a link and so on. type
 * tells what it opens and layout which view shows it; zid, actionId, sourceId and extraParams
 * make up its request.
 */
public class ActionItem implements Serializable {
	public int zid;
	public int actionId;
	public String sourceId = "";
	public String actionParam = "";
	public String serverUrl = "";
	public String extraParams = "";
	public int uiControl;
	public int cacheTime;
	public int type;
	public int layout;
	public int moduleId;
	public boolean keepHistory;
	public String url = "";
	public String packageParams = "";
	public String imageUrl = "";
	public String description = "";
	public String title = "";
	public String iconUrl = "";
	public boolean hidden;
	public boolean isDefault;
	public boolean isOptionPage;
	public int kind;
	public int flag;
	public int category;
	public int status;
	public int actionType;
	public int selectedId;
	public Target target;

	public ActionItem() {
	}

	public ActionItem(RawActionData raw) {
		JSONObject o = raw.json;
		zid = o.optInt("zid");
		actionId = o.optInt("actionId");
		sourceId = o.optString("sourceId", "");
		actionParam = o.optString("actionParam", "");
		serverUrl = o.optString("serverUrl", "");
		extraParams = o.optString("extraParams", "");
		uiControl = o.optInt("uiControl");
		cacheTime = o.optInt("cacheTime");
		type = o.optInt("type");
		layout = o.optInt("layout");
		moduleId = o.optInt("moduleId");
		keepHistory = o.optBoolean("keepHistory");
		url = o.optString("url", "");
		packageParams = o.optString("packageParams", "");
		imageUrl = o.optString("imageUrl", "");
		description = o.optString("description", "");
		title = o.optString("title", "");
		iconUrl = o.optString("iconUrl", "");
		hidden = o.optBoolean("hidden");
		isDefault = o.optBoolean("isDefault");
		isOptionPage = o.optBoolean("isOptionPage");
		kind = o.optInt("kind");
		flag = o.optInt("flag");
		category = o.optInt("category");
		status = o.optInt("status");
		actionType = o.optInt("actionType");
		target = o.has("target") ? new Target(o.optJSONObject("target")) : null;
	}

	/**
	 * What an article action (type 2) points at, for its picture: the detail's image, else
	 * defaultUrl.
	 */
	public static class Target implements Serializable {
		public Detail detail;
		public String defaultUrl;

		Target(JSONObject obj) {
			detail = obj.has("detail") ? new Detail(obj.optJSONObject("detail")) : null;
			defaultUrl = obj.optString("defaultUrl", "");
		}
	}

	public static class Detail implements Serializable {
		public String imageUrl;

		Detail(JSONObject obj) {
			imageUrl = obj.optString("imageUrl", "");
		}
	}
}
