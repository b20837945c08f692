/*
 * Turns one JSON row from the server into plain public fields, each constructor reading its own
 * object with defaults so missing keys give empty strings, 0 or false rather than errors. The
 * extra, weibo and content parts are built only when their key is present and stay null otherwise.
 * Nested parts are all parsed in the constructor, so a finished row needs no JSON afterwards, and
 * every class here is Serializable so a whole row can be passed on as one object.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A row of a list with its actions: title, summary, date and pictures, and the data of its kind:
 * extra (a product, forum post, info text or map place, told apart by extra.type), weibo (a
 * post) or content (what a shake found).
 */
public class ActionEntry implements Serializable {
	/**
	 * Each string field holds an empty string, never null, after either constructor.
	 */
	public String title;
	public String summary;
	public String addDate;
	public String imageUrl;
	public String iconUrl;
	public String picUrl;
	public ArrayList actions;
	public Extra extra;
	public Weibo weibo;
	public ShakeContent content;

	/**
	 * Leaves extra, weibo and content null, as the JSON constructor does when their keys are
	 * absent.
	 */
	ActionEntry() {
		// 列表末尾的"更多"行：没有图片和操作，按普通行画出
		title = "";
		summary = "";
		addDate = "";
		imageUrl = "";
		iconUrl = "";
		picUrl = "";
		actions = new ArrayList();
	}

	ActionEntry(JSONObject obj) {
		title = obj.optString("title", "");
		summary = obj.optString("summary", "");
		addDate = obj.optString("addDate", "");
		imageUrl = obj.optString("imageUrl", "");
		iconUrl = obj.optString("iconUrl", "");
		picUrl = obj.optString("picUrl", "");
		actions = RawActionData.actions(obj, "actions");
		// Each part is decided by has() alone, so a row carrying several of these keys gets each
		// of them built.
		extra = obj.has("extra") ? new Extra(obj.optJSONObject("extra")) : null;
		weibo = obj.has("weibo") ? new Weibo(obj.optJSONObject("weibo")) : null;
		content = obj.has("content") ? new ShakeContent(obj.optJSONObject("content")) : null;
	}

	/**
	 * The kind data of a row: type 1 product, 3 forum post, 4 info text, 10 map place.
	 */
	public static class Extra implements Serializable {
		public int type;
		public Product product;
		public Forum forum;
		public Info info;
		public MapItem mapItem;

		/**
		 * All four parts are built whatever type holds, so none of them is null and the part in
		 * use has to be picked by type.
		 */
		Extra(JSONObject obj) {
			// optInt gives 0 when type is missing or not a number, which matches none of the kinds
			// listed above.
			type = obj.optInt("type");
			product = new Product(RawActionData.object(obj, "product"));
			forum = new Forum(RawActionData.object(obj, "forum"));
			info = new Info(RawActionData.object(obj, "info"));
			mapItem = new MapItem(RawActionData.object(obj, "mapItem"));
		}
	}

	public static class Product implements Serializable {
		public String title;
		public String imageUrl;
		public String source;
		public String originalPrice;
		public String promotionPrice;
		public String dealNumber;
		public String status;
		public int statusType;
		public int tab;

		Product(JSONObject obj) {
			title = obj.optString("title", "");
			imageUrl = obj.optString("imageUrl", "");
			source = obj.optString("source", "");
			originalPrice = obj.optString("originalPrice", "");
			promotionPrice = obj.optString("promotionPrice", "");
			dealNumber = obj.optString("dealNumber", "");
			status = obj.optString("status", "");
			// The numbers fall back to 0 when absent, unlike the text fields, which fall back to
			// an empty string.
			statusType = obj.optInt("statusType");
			tab = obj.optInt("tab");
		}
	}

	public static class Forum implements Serializable {
		public String title;
		public String creator;
		public String createTime;
		public String pageView;
		public String replyNumber;

		Forum(JSONObject obj) {
			title = obj.optString("title", "");
			creator = obj.optString("creator", "");
			createTime = obj.optString("createTime", "");
			pageView = obj.optString("pageView", "");
			replyNumber = obj.optString("replyNumber", "");
		}
	}

	public static class Info implements Serializable {
		public String title;
		public String summary;
		public String createTime;

		Info(JSONObject obj) {
			title = obj.optString("title", "");
			summary = obj.optString("summary", "");
			createTime = obj.optString("createTime", "");
		}
	}

	/**
	 * A place on the map (latitude and longitude are decimal degrees as text) and its card: address,
	 * phone, how to get there (vehicle) and a picture.
	 */
	public static class MapItem implements Serializable {
		public String name;
		public String latitude;
		public String longitude;
		public String address;
		public String phone;
		public String vehicle;
		public String imageUrl;

		MapItem(JSONObject obj) {
			name = obj.optString("name", "");
			address = obj.optString("address", "");
			phone = obj.optString("phone", "");
			vehicle = obj.optString("vehicle", "");
			imageUrl = obj.optString("imageUrl", "");
			// Coordinates default to "0" rather than empty, so a missing one still parses as a
			// number, giving 0 degrees.
			latitude = obj.optString("latitude", "0");
			longitude = obj.optString("longitude", "0");
		}
	}

	/**
	 * A post row: kind 2 shows it as a post.
	 */
	public static class Weibo implements Serializable {
		public int kind;
		public WeiboContent content;

		Weibo(JSONObject obj) {
			// kind is 0 when absent, so only an explicit 2 shows the row as a post.
			kind = obj.optInt("kind");
			content = new WeiboContent(RawActionData.object(obj, "content"));
		}
	}

	/**
	 * A post's texts and pictures; reTweet is the forwarded post, null when there is none.
	 */
	public static class WeiboContent implements Serializable {
		public String name;
		public String avatarUrl;
		public String title;
		public String summary;
		public String text;
		public String date;
		public String pictureUrl;
		public String commentCount;
		public String forwardCount;
		public WeiboContent reTweet;

		WeiboContent(JSONObject obj) {
			name = obj.optString("name", "");
			avatarUrl = obj.optString("avatarUrl", "");
			title = obj.optString("title", "");
			summary = obj.optString("summary", "");
			text = obj.optString("text", "");
			date = obj.optString("date", "");
			pictureUrl = obj.optString("pictureUrl", "");
			commentCount = obj.optString("commentCount", "");
			forwardCount = obj.optString("forwardCount", "");
			// The forwarded post is parsed by this same constructor, so a chain of forwards nests
			// as deep as the JSON goes, ending with a null reTweet.
			reTweet = obj.has("reTweet") ? new WeiboContent(obj.optJSONObject("reTweet")) : null;
		}
	}

	/**
	 * What a shake found: a commodity, a user or a post (with its picture).
	 */
	public static class ShakeContent implements Serializable {
		public Commodity commodity;
		public User user;
		public Post post;

		ShakeContent(JSONObject obj) {
			// All three finds are built from the content object, so none of these fields is null
			// even when the shake found only one kind.
			commodity = new Commodity(RawActionData.object(obj, "commodity"));
			user = new User(RawActionData.object(obj, "user"));
			post = new Post(RawActionData.object(obj, "post"));
		}
	}

	public static class Commodity implements Serializable {
		public String title;
		public String imageUrl;
		public String price;

		Commodity(JSONObject obj) {
			title = obj.optString("title", "");
			imageUrl = obj.optString("imageUrl", "");
			price = obj.optString("price", "");
		}
	}

	public static class User implements Serializable {
		public String name;
		public String avatarUrl;
		public boolean male;
		public String summary;
		public String description;

		User(JSONObject obj) {
			name = obj.optString("name", "");
			avatarUrl = obj.optString("avatarUrl", "");
			// optBoolean gives false when male is absent or not a boolean, so an unknown gender
			// reads as not male.
			male = obj.optBoolean("male");
			summary = obj.optString("summary", "");
			description = obj.optString("description", "");
		}
	}

	public static class Post implements Serializable {
		public String author;
		public String avatarUrl;
		public String imageUrl;
		public String text;

		Post(JSONObject obj) {
			author = obj.optString("author", "");
			avatarUrl = obj.optString("avatarUrl", "");
			imageUrl = obj.optString("imageUrl", "");
			text = obj.optString("text", "");
		}
	}
}
