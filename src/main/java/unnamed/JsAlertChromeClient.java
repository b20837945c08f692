/*
 * Replaces a page's JavaScript alert with a native dialog. The dialog shows the message and a
 * single close button wired to JsAlertCloseListener with the JsResult.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brilevio.baoyou.client1893141.HtmlModeActivity;
import com.brilevio.baoyou.client1893141.R;

public final class JsAlertChromeClient extends ChromeClientBase {
	private HtmlModeActivity activity;
	
	public JsAlertChromeClient(HtmlModeActivity activity, WebChromeClient old) {
		super(old);
		this.activity = activity;
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder dlg = new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
		                           .setNegativeButton(R.string.close, new JsAlertCloseListener(this, result));
		
		// Not cancelable, so back or an outside tap cannot dismiss it; only the close button ends
		// it.
		dlg.setCancelable(false);
		dlg.create();
		dlg.show();
		
		// Returning true tells the WebView that the alert is handled here.
		return true;
    }
}
