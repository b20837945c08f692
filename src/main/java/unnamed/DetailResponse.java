package unnamed;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A post page: the post, its first page of comments (tab 1) and of forwards (tab 2), and the
 * actions of the extra and options buttons. hasHtml tells that the page comes as HTML instead.
 */
public final class DetailResponse implements Serializable {
	public boolean hasHtml;
	public WeiboItem item;
	public CommentList firstPage;
	public CommentList secondPage;
	public ActionItem extraAction;
	public ActionItem optionsAction;

	public DetailResponse(JSONObject json) throws JSONException {
		this.hasHtml = json.optBoolean("hasHtml", false);
		this.item = json.has("item") ? new WeiboItem(json.getJSONObject("item")) : null;
		this.firstPage = json.has("firstPage") ? new CommentList(json.getJSONObject("firstPage")) : null;
		this.secondPage = json.has("secondPage") ? new CommentList(json.getJSONObject("secondPage")) : null;
		this.extraAction = DetailJson.readAction(json, "extraAction");
		this.optionsAction = DetailJson.readAction(json, "optionsAction");
	}
}
