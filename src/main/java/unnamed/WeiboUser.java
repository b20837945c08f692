package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The author of a post or a comment: name, avatar and the action that opens the profile.
 */
public final class WeiboUser implements Serializable {
	public String name;
	public String avatarUrl;
	public ActionItem action;

	public WeiboUser(JSONObject json) {
		this.name = json.optString("name", "");
		this.avatarUrl = json.optString("avatarUrl", "");
		this.action = DetailJson.readAction(json, "action");
	}
}
