package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A profile button (follow, message): its text, whether it is active and its action.
 */
public final class ButtonInfo implements Serializable {
	public String text;
	public boolean active;
	public ActionItem action;

	public ButtonInfo(JSONObject json) {
		this.text = json.optString("text", "");
		this.active = json.optBoolean("active", false);
		this.action = DetailJson.readAction(json, "action");
	}
}
