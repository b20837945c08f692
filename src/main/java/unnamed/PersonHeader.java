package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The top of a profile: the person and the follow and message buttons, each null when missing.
 */
public final class PersonHeader implements Serializable {
	public PersonInfo person;
	public ButtonInfo followButton;
	public ButtonInfo messageButton;

	public PersonHeader(JSONObject json) {
		this.person = json.has("person") ? new PersonInfo(json.optJSONObject("person")) : null;
		this.followButton = json.has("followButton") ? new ButtonInfo(json.optJSONObject("followButton")) : null;
		this.messageButton = json.has("messageButton") ? new ButtonInfo(json.optJSONObject("messageButton")) : null;
	}
}
