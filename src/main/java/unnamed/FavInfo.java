package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The favourite button of a shop item page and its action.
 */
public final class FavInfo implements Serializable {
	public GoodsButton button;
	public ActionItem action;

	public FavInfo(JSONObject json) {
		this.button = json.has("button") ? new GoodsButton(json.optJSONObject("button")) : null;
		this.action = DetailJson.readAction(json, "action");
	}
}
