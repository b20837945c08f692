/*
 * Dismisses the dialog whose button was pressed and does nothing else, so no payment step follows.
 */
package unnamed;

import android.content.DialogInterface;

final class UnionPayCancelListener implements DialogInterface.OnClickListener
{
	private PayTask owner;
	
	UnionPayCancelListener(PayTask owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
