package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the child views of a photo_list_child row.
 */
final class PhotoViewHolder {
	PhotoViewHolder(CListGalleryEntryAdapter adapter, byte unused) {
	}

	ImageView image;
	TextView title;
	TextView comment;
}
