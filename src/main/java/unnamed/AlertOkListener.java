package unnamed;

import android.content.DialogInterface;

/**
 * Close button of an article's JavaScript alert dialog. The dialog closes itself; nothing else happens.
 */
final class AlertOkListener implements DialogInterface.OnClickListener {
	AlertOkListener(ContentChromeClient owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
