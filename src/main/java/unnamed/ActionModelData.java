package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A server-defined form: its status and title, the field groups and buttons it shows in mode 0,
 * the send action of the other modes with the extras sent along, and the action a submit
 * performs (data).
 */
public class ActionModelData implements Serializable {
	public ActionResult status;
	public String title;
	public int mode;
	public ArrayList groups = new ArrayList();
	public ArrayList buttons;
	public ArrayList actions;
	public ActionItem data;
	public String extras;

	public ActionModelData(String json) throws ApiException {
		JSONObject obj = RawActionData.parse(json);
		status = new ActionResult(RawActionData.object(obj, "status"));
		title = obj.optString("title", "");
		mode = obj.optInt("mode");
		buttons = RawActionData.actions(obj, "buttons");
		actions = RawActionData.actions(obj, "actions");
		data = obj.has("data") ? new ActionItem(new RawActionData(obj.optJSONObject("data"))) : null;
		extras = obj.optString("extras", "");
		JSONArray array = obj.optJSONArray("groups");
		try {
			for (int i = 0; array != null && i < array.length(); i++) {
				groups.add(new ActionGroup(array.getJSONObject(i)));
			}
		} catch (Exception e) {
			throw new ApiException("bad answer: " + e.getMessage());
		}
	}
}
