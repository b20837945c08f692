/*
 * Closes the image viewer activity when its close control is clicked, returning to whatever lies
 * beneath it in the back stack.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.ImageViewerActivity;

public final class ImageViewCloseListener implements View.OnClickListener {
	private ImageViewerActivity activity;
	public ImageViewCloseListener(ImageViewerActivity dialogactivity)
	{
		this.activity=dialogactivity;
	}
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
