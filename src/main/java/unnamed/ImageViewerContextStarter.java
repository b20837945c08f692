/*
 * Opens the image viewer screen when a dialog button is pressed, passing the stored source id
 * under "SourceID"; it launches from a plain Context, unlike the Activity-based variant.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.brilevio.baoyou.client1893141.ImageViewerActivity;

public final class ImageViewerContextStarter implements DialogInterface.OnClickListener
{
	private Context mContext;
	private String mSourceID;
	
	public ImageViewerContextStarter(Context context, String sourceID)
	{
		mContext = context;
		mSourceID = sourceID;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		Intent intentImageViewer = new Intent(mContext, ImageViewerActivity.class);
		intentImageViewer.putExtra("SourceID", mSourceID);
		mContext.startActivity(intentImageViewer);
	}
}
