package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A picture row or cell of a list: its id and key, title, picture and icon, its kind (type) and
 * its actions.
 */
public class GalleryImageItem implements Serializable {
	public int id;
	public String key;
	public int type;
	public String title;
	public String imageUrl;
	public String iconUrl;
	public ArrayList actions;

	GalleryImageItem() {
	}

	GalleryImageItem(JSONObject obj) {
		id = obj.optInt("id");
		key = obj.optString("key", "");
		type = obj.optInt("type");
		title = obj.optString("title", "");
		imageUrl = obj.optString("imageUrl", "");
		iconUrl = obj.optString("iconUrl", "");
		actions = RawActionData.actions(obj, "actions");
	}
}
