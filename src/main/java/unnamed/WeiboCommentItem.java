package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A row of a post's comment or forward list: the user and the text parts. moreText is empty for
 * these rows and set only on the trailing CommentMoreItem.
 */
public class WeiboCommentItem implements Serializable {
	public WeiboUser user;
	public ArrayList contentParts;
	public String moreText;

	public WeiboCommentItem(JSONObject json) throws JSONException {
		this.user = new WeiboUser(RawActionData.object(json, "user"));
		this.contentParts = DetailJson.readSegments(json, "contentParts");
		this.moreText = "";
	}

	WeiboCommentItem(String moreText) {
		this.moreText = moreText;
	}
}
