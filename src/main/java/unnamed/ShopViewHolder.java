package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the child views of a listitemgallery_shop row.
 */
final class ShopViewHolder {
	ShopViewHolder(CListGalleryEntryAdapter adapter, byte unused) {
	}

	ImageView image;
	TextView title;
	TextView promotionPrice;
	TextView originalPrice;
}
