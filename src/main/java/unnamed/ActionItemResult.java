package unnamed;

import org.json.JSONObject;

/**
 * The answer for one action item asked for by id: the action.
 */
public class ActionItemResult {
	public ActionItem action;

	public ActionItemResult(String json) throws ApiException {
		JSONObject obj = RawActionData.parse(json);
		action = obj.has("action") ? new ActionItem(new RawActionData(obj.optJSONObject("action"))) : null;
	}
}
