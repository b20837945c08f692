package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A piece of a post's text: plain text, a user link (with action) or a picture (imageUrl).
 */
public final class TextSegment implements Serializable {
	public String text;
	public String imageUrl;
	public ActionItem action;

	public TextSegment(JSONObject json) {
		this.text = json.optString("text", "");
		this.imageUrl = json.optString("imageUrl", "");
		this.action = DetailJson.readAction(json, "action");
	}
}
