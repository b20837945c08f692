package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Cancel button of the exit prompt: the app stays open and the result is set to cancelled.
 */
final class GoBackExitCancelListener implements DialogInterface.OnClickListener {
	private HtmlBackClickListener owner;
	
	GoBackExitCancelListener(HtmlBackClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.setResult(Activity.RESULT_CANCELED);
	}
}
