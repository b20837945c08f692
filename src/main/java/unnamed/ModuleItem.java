package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One item of a native module: its texts, picture, its wall content (a post or forum row), the action a tap launches and the actions of
 * its sub-tabs (items).
 */
public class ModuleItem implements Serializable {
	public String title;
	public String summary;
	public String date;
	public String icon;
	public String imageUrl;
	public int imageWidth;
	public int imageHeight;
	public Content content;
	public ArrayList items;
	public ActionItem action;

	ModuleItem(JSONObject obj) {
		title = obj.optString("title", "");
		summary = obj.optString("summary", "");
		date = obj.optString("date", "");
		icon = obj.optString("icon", "");
		imageUrl = obj.optString("imageUrl", "");
		imageWidth = obj.optInt("imageWidth");
		imageHeight = obj.optInt("imageHeight");
		content = obj.has("content") ? new Content(obj.optJSONObject("content")) : null;
		items = RawActionData.actions(obj, "items");
		action = obj.has("action") ? new ActionItem(new RawActionData(obj.optJSONObject("action"))) : null;
	}

	/**
	 * A wall row's content: type picks the row kind, weibo or forum holds its data.
	 */
	public static class Content implements Serializable {
		public int type;
		public Weibo weibo;
		public Forum forum;

		Content(JSONObject obj) {
			type = obj.optInt("type");
			weibo = obj.has("weibo") ? new Weibo(obj.optJSONObject("weibo")) : null;
			forum = new Forum(RawActionData.object(obj, "forum"));
		}
	}

	/**
	 * A post on the wall; retweet is the forwarded post, null when there is none.
	 */
	public static class Weibo implements Serializable {
		public String name;
		public String userName;
		public String avatarUrl;
		public String text;
		public String createTime;
		public String pictureUrl;
		public String commentCount;
		public String forwardCount;
		public Weibo retweet;

		Weibo(JSONObject obj) {
			name = obj.optString("name", "");
			userName = obj.optString("userName", "");
			avatarUrl = obj.optString("avatarUrl", "");
			text = obj.optString("text", "");
			createTime = obj.optString("createTime", "");
			pictureUrl = obj.optString("pictureUrl", "");
			commentCount = obj.optString("commentCount", "");
			forwardCount = obj.optString("forwardCount", "");
			retweet = obj.has("retweet") ? new Weibo(obj.optJSONObject("retweet")) : null;
		}
	}

	public static class Forum implements Serializable {
		public String title;
		public String text;
		public String date;
		public String imageUrl;

		Forum(JSONObject obj) {
			title = obj.optString("title", "");
			text = obj.optString("text", "");
			date = obj.optString("date", "");
			imageUrl = obj.optString("imageUrl", "");
		}
	}
}
