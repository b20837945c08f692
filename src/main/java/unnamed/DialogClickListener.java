/*
 * Handles a button click in the dialog shown by AlertDialogActivity. In result mode, the
 * activity's result code decides the outcome. Codes 1, 2 and 6 set that same result and then
 * finish the activity. Codes 7 and 8 bring main back to the top of the task and skip the finish
 * here. Outside result mode, the click launches the dialog's action URL if it has one, and the
 * activity stays open.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.brilevio.baoyou.client1893141.component.AlertDialogActivity;
import com.brilevio.baoyou.client1893141.main;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
	private AlertDialogActivity activity;

	public DialogClickListener(final AlertDialogActivity params)
	{
		activity = params;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		if (AlertDialogActivity.isResultMode(activity))
		{
			switch (AlertDialogActivity.getResultCode(activity))
			{
				case 1:
					activity.setResult(1);
					break;
				case 2:
					activity.setResult(2);
					break;
				case 6:
					activity.setResult(6);
					break;
				case 7:
				{
					final Intent intent = new Intent(activity, main.class);
					// CLEAR_TOP together with SINGLE_TOP reuses an existing main instance and
					// removes the activities above it, instead of stacking a new one.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					activity.startActivity(intent);
					return;
				}
				case 8:
				{
					final Intent intent = new Intent(activity, main.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.putExtra("RELOAD", true);
					activity.startActivity(intent);
					return;
				}
				default:
					break;
			}

			// Unlisted codes also reach this line, so they finish without setting a result.
			activity.finish();
		}
		else if (AlertDialogActivity.getActionUrl(activity) != null)
			ActionLauncher.launch(activity, AlertDialogActivity.getActionUrl(activity), null);
	}
}
