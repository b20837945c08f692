/*
 * Chrome client that shows JavaScript alerts as native dialogs titled with the prompt string.
 * Other callbacks go to the base class built around the wrapped client.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.main;

public final class CustomWebChromeClient extends ChromeClientBase
{
	private main activity;

	public CustomWebChromeClient(main activity, WebChromeClient client)
	{
		super(client);
		this.activity = activity;
	}

	public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		AlertDialog.Builder builder = (new AlertDialog.Builder(this.activity))
				.setTitle(R.string.prompt)
				.setMessage(message)
				.setNegativeButton(R.string.close, new AlertCloseListener(this, result));
		// The dialog is not cancelable, so only the Close button, whose AlertCloseListener holds
		// the JsResult, dismisses the alert.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// Returning true tells the WebView that the alert was handled here.
		return true;
	}
}
