package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A shop item's buy or favourite button: shown or not, label, disabled, and style (0 disabled
 * look, 1 buy look, 2 info look).
 */
public final class GoodsButton implements Serializable {
	public boolean visible;
	public String label;
	public boolean disabled;
	public int style;

	public GoodsButton(JSONObject json) {
		this.visible = json.optBoolean("visible", false);
		this.label = json.optString("label", "");
		this.disabled = json.optBoolean("disabled", false);
		this.style = json.optInt("style", 0);
	}
}
