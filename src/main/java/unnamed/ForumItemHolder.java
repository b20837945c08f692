package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the child views of a forum row on a feed wall.
 */
final class ForumItemHolder {
	ForumItemHolder(WbwallFeedAdapter adapter) {
	}

	TextView title;
	ImageView image;
	TextView content;
	TextView date;
}
