/*
 * Posted by HtmlLoaderTask when a fetch returns an unsuccessful result. Passes that result and the
 * view's activity to the view's showFailure.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CommodityDetailPageView;

final class HtmlPostUiTask implements Runnable {
	HtmlPostUiTask(HtmlLoaderTask htmlloadertask, ActionResult actionresult) {
		loader = htmlloadertask;
		html = actionresult;
	}

	@Override
	public final void run() {
		loader.view.showFailure(CommodityDetailPageView.getActivity(loader.view),
				html);
	}

	private HtmlLoaderTask loader;

	private ActionResult html;

}
