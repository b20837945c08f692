package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of /action/Catalog: its status and the options of the field it refills.
 */
public final class OptionsResult {
	public ActionResult result;
	public ArrayList options;

	public OptionsResult(String json) throws ApiException, JSONException {
		JSONObject obj = RawActionData.parse(json);
		this.result = new ActionResult(RawActionData.object(obj, "result"));
		this.options = new ArrayList();
		JSONArray array = obj.optJSONArray("options");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				this.options.add(new ItemOption(array.getJSONObject(i)));
			}
		}
	}
}
