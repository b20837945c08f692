package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One action object as the server sends it. ActionItem reads its fields from it, and the model
 * classes use its helpers to read the lists they hold.
 */
public class RawActionData {
	final JSONObject json;

	public RawActionData(String json) throws JSONException {
		this(new JSONObject(json));
	}

	RawActionData(JSONObject json) {
		this.json = json;
	}

	/**
	 * Parses an answer's text. A text that is not a JSON object becomes an ApiException, so the
	 * callers see a bad answer the same way as a failed request.
	 */
	static JSONObject parse(String text) throws ApiException {
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			throw new ApiException("bad answer: " + e.getMessage());
		}
	}

	/**
	 * The actions in the array under key; a missing key gives an empty list.
	 */
	static ArrayList actions(JSONObject obj, String key) {
		ArrayList list = new ArrayList();
		JSONArray array = obj.optJSONArray(key);
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.optJSONObject(i);
				if (item != null) {
					list.add(new ActionItem(new RawActionData(item)));
				}
			}
		}
		return list;
	}

	/**
	 * The object under key, or an empty one, so nested readers always get their defaults.
	 */
	static JSONObject object(JSONObject obj, String key) {
		JSONObject child = obj.optJSONObject(key);
		return child == null ? new JSONObject() : child;
	}
}
