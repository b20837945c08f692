/*
 * Closes the pay-list screen from a dialog button, returning the pay action's uiControl value as
 * the activity result code.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.PaylistActivity;

public final class PayDismissListener implements DialogInterface.OnClickListener
{
	private PaylistActivity activity;
	
	public PayDismissListener(PaylistActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		activity.setResult(activity.payAction.uiControl);
		activity.finish();
	}
}
