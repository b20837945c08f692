/*
 * Opens the image viewer screen when a dialog button is pressed, passing the stored source id
 * under the "SourceID" extra; the launch goes through the Activity given at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.brilevio.baoyou.client1893141.ImageViewerActivity;

public final class ImageViewerActivityStarter implements DialogInterface.OnClickListener
{
	private Activity mActivity;
	private String mSourceID;
	
	public ImageViewerActivityStarter(Activity activity, String sourceID)
	{
		mActivity = activity;
		mSourceID = sourceID;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		Intent intentImageViewer = new Intent(mActivity, ImageViewerActivity.class);
		intentImageViewer.putExtra("SourceID", mSourceID);
		mActivity.startActivity(intentImageViewer);
	}

}
