package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the parts the detail data types share: an action item and the lists of segments and
 * pictures.
 */
final class DetailJson {
	private DetailJson() {
	}

	/** The action under key, or null when the key is missing. */
	static ActionItem readAction(JSONObject json, String key) {
		JSONObject action = json.optJSONObject(key);
		if (action == null) {
			return null;
		}
		return new ActionItem(new RawActionData(action));
	}

	static ArrayList readSegments(JSONObject json, String key) throws JSONException {
		ArrayList segments = new ArrayList();
		JSONArray array = json.optJSONArray(key);
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				segments.add(new TextSegment(array.getJSONObject(i)));
			}
		}
		return segments;
	}

	static ArrayList readImages(JSONObject json, String key) throws JSONException {
		ArrayList images = new ArrayList();
		JSONArray array = json.optJSONArray(key);
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				images.add(new ImageEntry(array.getJSONObject(i)));
			}
		}
		return images;
	}
}
