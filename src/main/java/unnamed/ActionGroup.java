package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One group of a server-defined form. type: 1 a text, 2 an input, 3 checkboxes, 4 a spinner (its
 * options reloaded from the catalog catalogId when the spinner above it changes), 5 an image
 * upload, 6 a picture (sourceId). key names the value sent; value is an input's first text.
 */
public final class ActionGroup implements Serializable {
	public int type;
	public String key;
	public String title;
	public String value;
	public String sourceId;
	public String catalogId;
	public ArrayList options;

	public ActionGroup(JSONObject json) throws JSONException {
		this.type = json.optInt("type", 1);
		this.key = json.optString("key", "");
		this.title = json.optString("title", "");
		this.value = json.optString("value", "");
		this.sourceId = json.optString("sourceId", "");
		this.catalogId = json.optString("catalogId", "");
		this.options = new ArrayList();
		JSONArray array = json.optJSONArray("options");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				this.options.add(new ItemOption(array.getJSONObject(i)));
			}
		}
	}
}
