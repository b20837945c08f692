/*
 * Loads the content view's built HTML into its web view as text/html in UTF-8 with an empty base
 * URL, blocking network images first; ContentWebViewClient unblocks them when the page finishes.
 * Any exception is swallowed.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class LoadDataRunnable implements Runnable {
	private ContentShowView view = null;

	public LoadDataRunnable(ContentShowView contentShowView) {
		this.view = contentShowView;
	}

	@Override
	public final void run() {
		try {
			ContentShowView.getWebView(view).getSettings().setBlockNetworkImage(true);
			ApiHelper.logDebug("ZhuiDebug", "ReadyLoadData");
			ContentShowView.getWebView(view).loadDataWithBaseURL("",
					ContentShowView.getHtmlContent(view), "text/html", "utf-8", "");
			ApiHelper.logDebug("ZhuiDebug", "StartLoadData");
		} catch (Exception e) {
			return;
		}
	}
}
