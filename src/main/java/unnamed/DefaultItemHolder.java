package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the title and image of a default feed wall row.
 */
final class DefaultItemHolder {
	DefaultItemHolder(WbwallFeedAdapter adapter) {
	}

	TextView title;
	ImageView image;
}
