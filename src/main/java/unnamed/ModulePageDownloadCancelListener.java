package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the module page's download prompt. The dialog closes and nothing is opened.
 */
final class ModulePageDownloadCancelListener implements DialogInterface.OnClickListener {
	ModulePageDownloadCancelListener(ModulePageDownloadListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
