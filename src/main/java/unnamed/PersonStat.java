package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One of a profile's three stat blocks: count, label and the action its tap opens.
 */
public final class PersonStat implements Serializable {
	public int count;
	public String label;
	public ActionItem action;

	public PersonStat(JSONObject json) {
		this.count = json.optInt("count", 0);
		this.label = json.optString("label", "");
		this.action = DetailJson.readAction(json, "action");
	}
}
