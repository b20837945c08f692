package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Close button of an article's JavaScript alert dialog. The dialog closes itself and
 * confirms the alert, so the page's script goes on.
 */
final class AlertOkListener implements DialogInterface.OnClickListener {
	private JsResult result;

	AlertOkListener(ContentChromeClient owner, JsResult result) {
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
