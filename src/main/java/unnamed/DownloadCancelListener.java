package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the download prompts. The dialog closes and nothing is opened.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener() {
	}

	DownloadCancelListener(ContentDownloadListener owner) {
	}

	DownloadCancelListener(DownloadStartListener owner) {
	}

	DownloadCancelListener(InnerWebDownloadListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
