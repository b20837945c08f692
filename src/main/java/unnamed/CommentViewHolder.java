package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one comment row.
 */
final class CommentViewHolder {
	ImageView avatarView;
	TextView nameView;
	TextView contentView;

	CommentViewHolder(WeiboCommentAdapter adapter) {
	}
}
