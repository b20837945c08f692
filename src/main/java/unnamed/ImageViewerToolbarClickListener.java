/*
 * Shows or hides the image viewer's menu bar each time the toolbar control is clicked, by calling
 * toggle on the activity's menuBar.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.ImageViewerActivity;

public final class ImageViewerToolbarClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;
	public ImageViewerToolbarClickListener(ImageViewerActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public final void onClick(View v) {
		activity.menuBar.toggle();
	}
}
