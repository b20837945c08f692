/*
 * Reads the answer's items array into NotifyItem objects, keeping array order.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The notices newer than the last one seen.
 */
public class NotifyResponse {
	public ArrayList<NotifyItem> items = new ArrayList<NotifyItem>();

	public NotifyResponse(String json) throws ApiException {
		JSONObject obj = RawActionData.parse(json);
		JSONArray array = obj.optJSONArray("items");
		// A missing items array gives an empty list; no status is read from this answer.
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new NotifyItem(array.optJSONObject(i)));
		}
	}
}
