package unnamed;

import android.content.DialogInterface;

/**
 * "Not now": the dialog closes and nothing is downloaded.
 */
final class UpdateCancelClickListener implements DialogInterface.OnClickListener {
	private UpdateDialogRunnable owner;

	UpdateCancelClickListener(UpdateDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
