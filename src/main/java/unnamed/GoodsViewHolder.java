package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one related goods cell.
 */
final class GoodsViewHolder {
	ImageView icon;
	TextView text;

	GoodsViewHolder(GoodsGridAdapter adapter, byte unused) {
	}
}
