package unnamed;

import android.content.DialogInterface;

/**
 * Closes the confirm dialog and stays in the folder.
 */
final class FileCancelListener implements DialogInterface.OnClickListener {
	FileCancelListener(FileItemClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
