package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the image, label and divider of a module grid cell or list row.
 */
final class GridItemHolder {
	GridItemHolder(ModuleItemAdapter adapter, byte kind) {
	}

	ImageView image;
	TextView text;
	View divider;
}
