package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One post: author, text, picture segments, cover picture, the forwarded original and counts.
 * forward is null when the JSON has none; a missing cover has an empty url.
 */
public final class WeiboItem implements Serializable {
	public WeiboUser author;
	public String content;
	public ArrayList segments;
	public ImageEntry cover;
	public WeiboItem forward;
	public int commentCount;
	public int forwardCount;
	public String createTime;
	public ActionItem action;

	public WeiboItem(JSONObject json) throws JSONException {
		this.author = new WeiboUser(RawActionData.object(json, "author"));
		this.content = json.optString("content", "");
		this.segments = DetailJson.readSegments(json, "segments");
		this.cover = new ImageEntry(RawActionData.object(json, "cover"));
		this.forward = json.has("forward") ? new WeiboItem(json.getJSONObject("forward")) : null;
		this.commentCount = json.optInt("commentCount", 0);
		this.forwardCount = json.optInt("forwardCount", 0);
		this.createTime = json.optString("createTime", "");
		this.action = DetailJson.readAction(json, "action");
	}
}
