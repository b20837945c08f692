package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the parts of a MyGridImageTextItem cell.
 */
final class ImageTextHolder {
	ImageTextHolder(GridImgTxtAdapter adapter, byte unused) {
	}

	ImageView image;
	TextView title;
	TextView summary;
}
