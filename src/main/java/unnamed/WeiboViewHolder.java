/*
 * Groups the views of one post row, including the retweet block, into plain fields; the
 * constructor stores nothing, so every field starts null until set.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of one row of a person's posts.
 */
final class WeiboViewHolder {
	ImageView avatarView;
	TextView nameView;
	TextView contentView;
	ImageView pictureView;
	RelativeLayout retweetLayout;
	TextView retweetNameView;
	TextView retweetContentView;
	ImageView retweetPictureView;
	TextView createTimeView;
	TextView commentCountView;
	TextView forwardCountView;

	WeiboViewHolder(PersonWeiboAdapter adapter, byte unused) {
	}
}
