package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the text and arrow of a labelitem row, for every label bar adapter.
 */
final class LabelViewHolder {
	LabelViewHolder(BaseAdapter adapter) {
	}

	TextView text;
	ImageView arrow;
}
