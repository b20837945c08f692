package unnamed;

import org.json.JSONObject;

/**
 * One notice: its title, the id of the module it points at (zid) and its own id.
 */
public class NotifyItem {
	public String title;
	public String zid;
	public int id;

	NotifyItem(JSONObject obj) {
		title = obj.optString("title", "");
		zid = obj.optString("zid", "");
		id = obj.optInt("id");
	}
}
