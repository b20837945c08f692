/*
 * Holds a loader and the grid result it fetched, so the page view can apply that result once this
 * task is posted.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

final class ApplyResultRunnable implements Runnable {

	private HtmlLoader loader;
	private DetailResponse result;

	ApplyResultRunnable(HtmlLoader loader, DetailResponse result) {
		this.loader = loader;
		this.result = result;
	}

	@Override
	public final void run() {
		this.loader.pageView.applyResult(WeiboDetailPageView.getActivity(this.loader.pageView),
				this.result);
	}
}
