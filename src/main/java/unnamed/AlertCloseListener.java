package unnamed;

import android.content.DialogInterface;

/**
 * Close button of the main page's JavaScript alert dialog. The dialog closes itself; nothing else happens.
 */
final class AlertCloseListener implements DialogInterface.OnClickListener {
	AlertCloseListener(CustomWebChromeClient owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
