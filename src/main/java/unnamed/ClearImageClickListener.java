/*
 * Click handler that drops the current attachment: it clears the ActionView's attachment URI,
 * shows the attach button again and hides the attachment preview.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.brilevio.baoyou.client1893141.view.ActionView;

public final class ClearImageClickListener implements View.OnClickListener
{
	private ActionView view;
	
	public ClearImageClickListener(ActionView view)
	{
		this.view = view;
	}

	public final void onClick(View clicked)
	{
		ActionView.setAttachmentUri(this.view, (Uri)null);
		ActionView.getAttachButton(this.view).setVisibility(View.VISIBLE);
		ActionView.getAttachmentView(this.view).setVisibility(View.GONE);
	}
}
