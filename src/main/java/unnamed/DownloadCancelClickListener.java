package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the html mode download prompt. The dialog closes and nothing is opened.
 */
final class DownloadCancelClickListener implements DialogInterface.OnClickListener {
	DownloadCancelClickListener(DownloadConfirmListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
