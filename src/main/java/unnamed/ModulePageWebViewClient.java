/*
 * WebView client for module pages. It logs page starts, cancels loads that hit SSL errors, and
 * finishes a page by turning image loading on, showing the web view, clearing the loading flag,
 * syncing cookies and starting a PageFetchTask for the URL. Link loads are routed by scheme:
 * mailto, geo and tel go to the system through ACTION_VIEW, and everything else goes through
 * ApiHelper.handleSimpleUrl.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brilevio.baoyou.client1893141.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {
	public ModulePageWebViewClient(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onPageStarted(WebView webview, String url,
			Bitmap favicon) {
		ApiHelper.logDebug("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public final void onReceivedSslError(WebView webview,
			SslErrorHandler sslerrorhandler, SslError sslerror) {
		// cancel() stops the load of any page whose certificate check fails, instead of
		// proceeding.
		sslerrorhandler.cancel();
	}

	@Override
	public final void onPageFinished(WebView webview, String url) {
		ApiHelper.logDebug("ZhuiDebug", "onPageFinished");
		super.onPageFinished(webview, url);
		// Once the page has finished, network images stop being blocked and images load
		// automatically.
		webview.getSettings().setBlockNetworkImage(false);
		webview.getSettings().setLoadsImagesAutomatically(true);
		webview.setVisibility(android.view.View.VISIBLE);
		ModulePageView.setLoading(view, false);
		// Writes the WebView's cookies to persistent storage after each finished page.
		CookieSyncManager.getInstance().sync();
		(new PageFetchTask(ModulePageView.getActivity(view), url, 0))
				.execute(new Object[0]);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webview,
			String url) {
		// Returning true tells the WebView not to load the URL itself, and true is the default
		// here.
		boolean flag = true;
		if (url.startsWith("mailto:") || url.startsWith("geo:")
				|| url.startsWith("tel:")) {
			Intent intent = new Intent("android.intent.action.VIEW",
					Uri.parse(url));
			ModulePageView.getActivity(view).startActivity(intent);
			flag = true;
		} else {
			UrlAction urlaction = ApiHelper.handleSimpleUrl(
					ModulePageView.getActivity(view), url);
			// Only URLs marked isCommonUrl return false and load in place. All others, including
			// unmatched types, are consumed.
			if (urlaction.isCommonUrl) {
				// The super call's result is ignored. Setting flag to false lets the WebView load
				// the URL in place.
				super.shouldOverrideUrlLoading(webview, url);
				flag = false;
			} else if (urlaction.type == UrlActionType.ACTIONGROUP) {
				// actionValue must be numeric, or parseInt throws NumberFormatException. For
				// example, "7" is dispatched again as "actionitems:7", and the result of that
				// second call is ignored.
				int groupId = Integer.parseInt(urlaction.actionValue);
				ApiHelper.handleSimpleUrl(ModulePageView
						.getActivity(view), "actionitems:" + groupId);
				flag = true;
			}
		}
		return flag;
	}

	private ModulePageView view;
}
