package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the image and caption of a gallery module cell.
 */
final class GalleryHolder {
	GalleryHolder(GalleryAdapter adapter) {
	}

	ImageView imageView;
	TextView textView;
}
