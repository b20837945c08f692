/*
 * Reads a shop block from JSON: name, summary and description default to empty strings, and the
 * action is read through DetailJson.readAction.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The shop block of a shop item page.
 */
public final class ShopInfo implements Serializable {
	public String name;
	public String summary;
	public String description;
	public ActionItem action;

	public ShopInfo(JSONObject json) {
		this.name = json.optString("name", "");
		this.summary = json.optString("summary", "");
		this.description = json.optString("description", "");
		this.action = DetailJson.readAction(json, "action");
	}
}
