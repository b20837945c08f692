/*
 * Click handler that removes the chosen photo: it clears the ActionView's attachment URI, blanks
 * the photo holder's image and hides its delete button until another photo is set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.brilevio.baoyou.client1893141.view.ActionView;

public final class ClearPhotoClickListener implements View.OnClickListener
{
	private ActionView view;
	
	public ClearPhotoClickListener(ActionView view)
	{
		this.view = view;
	}

	public final void onClick(View clicked)
	{
		ActionView.setAttachmentUri(this.view, (Uri)null);
		ActionView.getPhotoHolder(this.view).showImage.setImageBitmap((Bitmap)null);
		ActionView.getPhotoHolder(this.view).deleteButton.setVisibility(View.GONE);
	}
}
