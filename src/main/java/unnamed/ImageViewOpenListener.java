/*
 * Moves from the image preview dialog to the full ImageViewerActivity. A click starts the viewer
 * with the dialog's source id under the "SourceID" extra, then finishes the dialog so that back
 * does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.baoyou.client1893141.ImageViewDialogActivity;
import com.brilevio.baoyou.client1893141.ImageViewerActivity;

public final class ImageViewOpenListener implements View.OnClickListener {
	private ImageViewDialogActivity activity;
	public ImageViewOpenListener(ImageViewDialogActivity dialogactivity)
	{
		this.activity=dialogactivity;
	}
	@Override
	public final void onClick(View v) {
		Intent intent=new Intent(activity,ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(intent);
		activity.finish();
	}

}
