/*
 * Makes the back key close both the dialog and its AlertDialogActivity.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.brilevio.baoyou.client1893141.component.AlertDialogActivity;

public final class DialogKeyListener implements DialogInterface.OnKeyListener
{
	private AlertDialogActivity activity;

	public DialogKeyListener(final AlertDialogActivity params)
	{
		activity = params;
	}

	@Override
	public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			dialog.dismiss();
			activity.finish();
		}
		// Returning true consumes every key event, including non-back keys, so the dialog handles
		// none of them itself.
		return true;
	}
}
