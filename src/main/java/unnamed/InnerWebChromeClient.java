package unnamed;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.InnerWebView;

/**
 * Shows JavaScript alerts as native dialogs and passes other calls to the wrapped client.
 */
public final class InnerWebChromeClient extends ChromeClientBase {
	public InnerWebChromeClient(InnerWebView view, WebChromeClient client) {
		super(client);
		this.view = view;
	}

	@Override
	public final boolean onJsAlert(WebView webview, String url, String message, JsResult jsresult) {
		android.app.AlertDialog.Builder builder = (new android.app.AlertDialog.Builder(
				(InnerWebView.getActivity(this.view)))).setTitle(R.string.prompt)
				.setMessage(message).setNegativeButton(R.string.close, new JsAlertCloseListener(this));
		// The dialog is not cancelable, so only the close button dismisses it. Returning true
		// marks the alert as handled here.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		return true;
	}

	private InnerWebView view;
}
