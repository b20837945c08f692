package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The notice block of a shop item page: text, picture, icon (a bundled drawable's name or a URL)
 * and the action its tap opens.
 */
public final class NoticeInfo implements Serializable {
	public String text;
	public String imageUrl;
	public String icon;
	public ActionItem action;

	public NoticeInfo(JSONObject json) {
		this.text = json.optString("text", "");
		this.imageUrl = json.optString("imageUrl", "");
		this.icon = json.optString("icon", "");
		this.action = DetailJson.readAction(json, "action");
	}
}
