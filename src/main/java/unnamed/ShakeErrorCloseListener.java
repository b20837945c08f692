package unnamed;

import android.content.DialogInterface;

/**
 * Close only dismisses the shake error dialog; the shake was already reset and can be tried again.
 */
final class ShakeErrorCloseListener implements DialogInterface.OnClickListener {
	ShakeErrorCloseListener(ShakeErrorDialogTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
