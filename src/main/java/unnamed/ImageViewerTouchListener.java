/*
 * Hides the image viewer's menu bar on every touch of the view it is attached to, without
 * consuming the event, so the view still receives it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener {
	private ImageViewerActivity	activity;

	public ImageViewerTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.menuBar.hide();
		return false;
	}
}
