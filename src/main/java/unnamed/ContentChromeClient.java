/*
 * Replaces the content web view's JavaScript alert with a native dialog on the view's activity,
 * titled with the prompt string and closed through an AlertOkListener that receives the JsResult.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class ContentChromeClient extends ChromeClientBase {
	private ContentShowView view = null;

	public ContentChromeClient(ContentShowView contentShowView, WebChromeClient webChromeClient) {
		super(webChromeClient);
		this.view = contentShowView;
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(ContentShowView.getActivity(this.view))
				.setTitle(R.string.prompt).setMessage(message)
				.setNegativeButton(R.string.close, new AlertOkListener(this, result));
		// Not cancelable, so the close button, whose listener holds the JsResult, is the way out.
		alertDialog.setCancelable(false);
		alertDialog.create();
		alertDialog.show();

		// Returning true tells the WebView the alert is handled here, so it shows no dialog of its
		// own.
		return true;
	}
}
