package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the child views of a module list row (listitem).
 */
final class ListHolder {
	ListHolder(ListAdapter adapter) {
	}

	TextView title;
	ImageView icon;
	TextView date;
	TextView summary;
	View divider;
}
