package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One item of a native module: its texts, picture, the action a tap launches and the actions of
 * its sub-tabs (items).
 */
public class ModuleItem implements Serializable {
	public String title;
	public String summary;
	public String date;
	public String icon;
	public String imageUrl;
	public int imageWidth;
	public int imageHeight;
	public String content;
	public ArrayList items;
	public ActionItem action;

	ModuleItem(JSONObject obj) {
		title = obj.optString("title", "");
		summary = obj.optString("summary", "");
		date = obj.optString("date", "");
		icon = obj.optString("icon", "");
		imageUrl = obj.optString("imageUrl", "");
		imageWidth = obj.optInt("imageWidth");
		imageHeight = obj.optInt("imageHeight");
		content = obj.optString("content", "");
		items = RawActionData.actions(obj, "items");
		action = obj.has("action") ? new ActionItem(new RawActionData(obj.optJSONObject("action"))) : null;
	}
}
