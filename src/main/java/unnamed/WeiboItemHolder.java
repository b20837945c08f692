package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the child views of a post row on a feed wall.
 */
final class WeiboItemHolder {
	WeiboItemHolder(WbwallFeedAdapter adapter) {
	}

	ImageView avatar;
	ImageView picture;
	TextView name;
	TextView createTime;
	TextView content;
	TextView commentNumber;
	TextView forwardNumber;
	RelativeLayout reTweet;
	TextView reTweetName;
	TextView reTweetContent;
	ImageView reTweetPicture;
}
