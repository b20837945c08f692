package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The status of an answer: {"success":true,"message":"..."}, with the actions a status dialog
 * offers and noRetry to leave out its retry entry.
 */
public class ActionResult implements Serializable {
	public boolean success;
	public String message;
	public ArrayList actions;
	public boolean noRetry;

	ActionResult(JSONObject obj) {
		success = obj.optBoolean("success", false);
		message = obj.optString("message", "");
		actions = RawActionData.actions(obj, "actions");
		noRetry = obj.optBoolean("noRetry", false);
	}
}
