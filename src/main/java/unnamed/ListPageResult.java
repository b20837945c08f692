package unnamed;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One more page of a post's comments or forwards: its status, the comments and the page number
 * it holds.
 */
public class ListPageResult implements Serializable {
	public ActionResult status;
	public CommentList comments;
	public int page;

	public ListPageResult(String json) throws ApiException {
		JSONObject obj = RawActionData.parse(json);
		status = new ActionResult(RawActionData.object(obj, "status"));
		page = obj.optInt("page");
		try {
			comments = new CommentList(RawActionData.object(obj, "comments"));
		} catch (JSONException e) {
			throw new ApiException("bad answer: " + e.getMessage());
		}
	}
}
