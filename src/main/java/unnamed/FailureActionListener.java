package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A pick in ActionLauncher.showFailure's list: an index below actions.size() opens that action;
 * the close entry after them only dismisses the dialog.
 */
final class FailureActionListener implements DialogInterface.OnClickListener {
	private Activity activity;
	private ActionResult status;

	FailureActionListener(Activity activity, ActionResult status) {
		this.activity = activity;
		this.status = status;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < status.actions.size()) {
			ActionLauncher.launch(activity, (ActionItem) status.actions.get(which), null);
		}
	}
}
