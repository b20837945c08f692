package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of comments or forwards. more is the list action that loads the next pages, null when
 * there are no more.
 */
public final class CommentList implements Serializable {
	public ArrayList items;
	public ActionItem more;

	public CommentList(JSONObject json) throws JSONException {
		this.items = new ArrayList();
		JSONArray array = json.optJSONArray("items");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				this.items.add(new WeiboCommentItem(array.getJSONObject(i)));
			}
		}
		this.more = DetailJson.readAction(json, "more");
	}
}
