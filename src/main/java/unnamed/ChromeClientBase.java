/*
 * Wraps another WebChromeClient and forwards progress, title, icon, confirm, prompt and file
 * chooser calls to it, returning its answer unchanged. onJsAlert is not overridden here, so it
 * keeps WebChromeClient's own behaviour unless a subclass replaces it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Base of the app's chrome clients. Subclasses show JavaScript alerts themselves; the other calls
 * go to the wrapped client.
 */
public class ChromeClientBase extends WebChromeClient {
	/**
	 * Must not be null, because every forwarding method calls it without a check.
	 */
	private WebChromeClient client;

	public ChromeClientBase(WebChromeClient client) {
		this.client = client;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		client.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		client.onReceivedTitle(view, title);
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		client.onReceivedIcon(view, icon);
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		return client.onJsConfirm(view, url, message, result);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		return client.onJsPrompt(view, url, message, defaultValue, result);
	}

	/**
	 * The platform calls onShowFileChooser only from API level 21 on; older versions never reach
	 * it.
	 */
	@Override
	public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
		return client.onShowFileChooser(view, filePathCallback, fileChooserParams);
	}
}
