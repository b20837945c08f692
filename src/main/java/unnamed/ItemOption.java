package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One choice of a form field: the label shown and the value sent.
 */
public final class ItemOption implements Serializable {
	public String label;
	public String value;

	public ItemOption(JSONObject json) {
		this.label = json.optString("label", "");
		this.value = json.optString("value", "");
	}
}
