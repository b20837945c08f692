package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One picture with its caption and the action it opens: a related goods cell, a post's cover.
 */
public final class ImageEntry implements Serializable {
	public String url;
	public String text;
	public ActionItem action;

	public ImageEntry(JSONObject json) {
		this.url = json.optString("url", "");
		this.text = json.optString("text", "");
		this.action = DetailJson.readAction(json, "action");
	}
}
