package unnamed;

import android.content.DialogInterface;

/**
 * Cancel listener of ApiHelper.showProgressDialog's dialog, which the user cannot cancel: a
 * cancel() from the code closes it and nothing else happens.
 */
final class ProgressCancelListener implements DialogInterface.OnCancelListener {
	ProgressCancelListener() {
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}
}
