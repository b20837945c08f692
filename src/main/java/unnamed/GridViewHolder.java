package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one footer grid cell, kept in the cell's tag.
 */
final class GridViewHolder {
	ImageView image;
	TextView text;

	GridViewHolder(GridAdapter adapter) {
	}
}
