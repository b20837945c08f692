package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the child views of a shop cell: the image-text grid's listitemgrid_shop and the module
 * page's shop feed row. statusColor starts as the tab 3 colour, the one tab 0 shows.
 */
final class ShopItemHolder {
	ShopItemHolder(BaseAdapter adapter) {
	}

	ImageView image;
	TextView title;
	TextView summary;
	RelativeLayout bar;
	TextView status;
	TextView promotionPrice;
	TextView originalPrice;
	int statusColor = 0xffFF4204;
}
