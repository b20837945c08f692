/*
 * A dialog button handler that only dismisses the dialog it was clicked in.
 */
package unnamed;

import android.content.DialogInterface;

final class AboutConfirmListener implements DialogInterface.OnClickListener
{
	private AboutDialogListener owner;
	
	AboutConfirmListener(AboutDialogListener owner)
	{
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
