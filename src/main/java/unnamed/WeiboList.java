package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A person's posts, with the action of the "more" button (null when there are no more).
 */
public final class WeiboList implements Serializable {
	public ArrayList items;
	public ActionItem more;

	public WeiboList(JSONObject json) throws JSONException {
		this.items = new ArrayList();
		JSONArray array = json.optJSONArray("items");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				this.items.add(new WeiboItem(array.getJSONObject(i)));
			}
		}
		this.more = DetailJson.readAction(json, "more");
	}
}
