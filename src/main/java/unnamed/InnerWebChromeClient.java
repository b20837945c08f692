package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.InnerWebView;

/**
 * Shows JavaScript alerts as native dialogs, starts the file chooser for the page's file input and
 * passes other calls to the wrapped client.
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
				.setMessage(message).setNegativeButton(R.string.close, new JsAlertCloseListener(this, jsresult));
		// The dialog is not cancelable, so only the close button dismisses it. Returning true
		// marks the alert as handled here.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		return true;
	}

	/**
	 * Keeps the page's callback as the view's upload callback, which FileChooserResultHandler
	 * answers with the picked file (request code 1).
	 */
	@Override
	public final boolean onShowFileChooser(WebView webview, final ValueCallback<Uri[]> callback, FileChooserParams params) {
		InnerWebView.setUploadCallback(this.view, new ValueCallback<Uri>() {
			@Override
			public void onReceiveValue(Uri uri) {
				callback.onReceiveValue(uri == null ? null : new Uri[] { uri });
			}
		});
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("*/*");
		InnerWebView.getActivity(this.view).startActivityForResult(intent, 1);
		return true;
	}

	private InnerWebView view;
}
