package unnamed;

import android.content.DialogInterface;

/**
 * Close button of a JavaScript alert dialog. The dialog closes itself; nothing else happens.
 */
final class JsAlertCloseListener implements DialogInterface.OnClickListener {
	JsAlertCloseListener(ChromeClientBase owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
