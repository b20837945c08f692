/*
 * Drives page loading for the content view's web view. Errors become toasts, and non-reload visits
 * reset the history list and may push onto the history stack. A finished page re-enables images,
 * updates the forward button and starts a PageFetchTask. Link taps go through ApiHelper.handleUrl,
 * which leads to a content reload, an action launch, an action group, or normal loading.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
	final ContentShowView view;
	/**
	 * Page info whose items list is indexed by the action value of ACTION links.
	 */
	private HtmlPageInfo controller = null;

	public ContentWebViewClient(ContentShowView contentShowView, HtmlPageInfo htmlPageInfo) {
		this.view = contentShowView;
		this.controller = htmlPageInfo;
	}

	@Override
	public final void onReceivedSslError(WebView webView, SslErrorHandler errorHandler,
			SslError error) {
		// Any SSL error cancels the request, so such pages do not load.
		errorHandler.cancel();
	}

	@Override
	public final void onReceivedError(WebView webView, int errorCode, String description,
			String failingUrl) {
		ContentShowView.getHandlerView(view).post(new ContentErrorToastRunnable(this, description));
	}

	@Override
	public final void onPageStarted(WebView webView, String url, Bitmap icon) {
		ApiHelper.logDebug("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
		// Reloads leave history alone. Other visits clear the history list and, when history is
		// enabled, push the URL unless it contains Jump.aspx? and starts with the API URL; a
		// Jump.aspx? URL on another host is still pushed.
		if (!isReload) {
			ContentShowView.getHistoryList(view).clear();
			if (ContentShowView.isHistoryEnabled(view)) {
				if (url.indexOf("Jump.aspx?") < 0
						|| !url.startsWith(AppConfig.getApiUrl(webView.getContext(), ""))) {
					ContentShowView.getHistoryStack(view).push(new HistoryEntry(url, false, true));
				}
			}
		}
	}

	@Override
	public final void onPageFinished(WebView webView, String url) {
		ApiHelper.logDebug("ZhuiDebug", "onPageFinished");
		// LoadDataRunnable blocks network images before loading, so they are allowed again here
		// once the page finishes.
		webView.getSettings().setBlockNetworkImage(false);
		webView.getSettings().setLoadsImagesAutomatically(true);

		// The forward button shows the locked icon when the history list has at most one entry and
		// the web view cannot go forward.
		if (ContentShowView.getHistoryList(view).size() <= 1
				&& !ContentShowView.getWebView(view).canGoForward()) {
			ContentShowView.getForwardButton(view).setImageResource(
					R.drawable.button_icon_browserforward_lock);
		} else {
			ContentShowView.getForwardButton(view).setImageResource(
					R.drawable.button_icon_browserforward);
		}

		// Every finished page starts a PageFetchTask for its URL on the view's activity.
		new PageFetchTask(ContentShowView.getActivity(view), url, 0).execute(new Object[] {});

		super.onPageFinished(webView, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		// The isCommonUrl result is stored on the view before any branch runs, whichever branch is
		// taken.
		UrlAction urlAction = ApiHelper.handleUrl(ContentShowView.getActivity(this.view), url);
		ContentShowView.setUrlFlag(view, urlAction.isCommonUrl);

		// A loadable link saves a non-empty link URL as the refresh flag and a non-empty nav URL
		// as the nav value. It then refetches content on a new thread via the view's loader and
		// posts a toast that scrolls to the top.
		if (urlAction.shouldLoad) {
			if (!(urlAction.linkUrl.equals(""))) {
				ContentShowView.setRefreshFlag(view, urlAction.linkUrl);
			}
			if (!(urlAction.navUrl.equals(""))) {
				ContentShowView.setNavValue(view, urlAction.navUrl);
			}

			new Thread(view.loader).start();
			ContentShowView.getHandlerView(view).post(new LoadingToastRunnable(this));
		} else if (urlAction.type == UrlActionType.ACTION) {
			// The action value is an index into the page items; a value at or above the item count
			// is ignored, and a non-numeric value makes parseInt throw. Example: with 3 items, 2
			// launches the third, 3 does nothing.
			if (this.controller.items.size() > Integer.parseInt(urlAction.actionValue)) {
				ActionItem actionItem = (ActionItem) this.controller.items
						.get(Integer.parseInt(urlAction.actionValue));
				ActionLauncher.launch(ContentShowView.getActivity(view), actionItem,
						null);
			}
		} else if (urlAction.isCommonUrl) {
			// Common URLs return false so the WebView loads them itself.
			super.shouldOverrideUrlLoading(webView, url);
			return false;
		} else if (urlAction.type == UrlActionType.ACTIONGROUP) {
			// A group is dispatched again as an actionitems URL; for example value 5 becomes
			// actionitems:5.
			int index = Integer.parseInt(urlAction.actionValue);
			ApiHelper.handleUrl(ContentShowView.getActivity(view),
					"actionitems:" + index);
		}

		// Returning true keeps the WebView from loading the URL itself.
		return true;
	}
}
