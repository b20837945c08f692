/*
 * Loads a detail page's content for the page view's action item and sends the outcome back to that
 * view. A shared loading flag guards each run; the fetched result is either rendered as HTML,
 * posted as grid data through ApplyResultRunnable, or replaced by a posted error dialog.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

public final class HtmlLoader implements Runnable{

	final  WeiboDetailPageView pageView;

	public HtmlLoader(WeiboDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void run() {
		// A run that starts while the flag is still set returns at once, so a second fetch is
		// skipped.
		if (WeiboDetailPageView.isLoading(this.pageView)) {
			return;
		}
		WeiboDetailPageView.setLoading(this.pageView, true);

		ApiHelper.logDebug("ZhuiDebug", "StartLoadingHtml");

		try {
			WeiboDetailPageView.setContentResult(
					this.pageView,
					ApiHelper.fetchShowContentDefault(
							WeiboDetailPageView.getActivity(this.pageView),
							WeiboDetailPageView.getActionItem(this.pageView).zid,
							WeiboDetailPageView.getActionItem(this.pageView).actionId,
							"",
							WeiboDetailPageView.getActionItem(this.pageView).actionParam,
							1,
							0,
							"",
							"",
							200,
							WeiboDetailPageView.getActionItem(this.pageView),
							true));

			ApiHelper.logDebug("ZhuiDebug", "EndLoadingHtml");

			// On the grid path this method leaves the loading flag set and the progress dialog
			// open.
			if (!WeiboDetailPageView.getContentResult(this.pageView).gridData.hasHtml) {
				DetailResponse gridData = WeiboDetailPageView.getContentResult(
						this.pageView).gridData;
				WeiboDetailPageView.getHandler(this.pageView).post(
						new ApplyResultRunnable(this,	gridData));
			} else {
				WeiboDetailPageView.renderHtml(
						this.pageView,
						WeiboDetailPageView.getActivity(this.pageView),
						WeiboDetailPageView.getContentResult(this.pageView).html);
				WeiboDetailPageView.setLoading(this.pageView, false);
				WeiboDetailPageView.getProgressDialog(this.pageView)
						.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Clearing the flag before posting the error lets the retry button's new run pass the
			// guard above.
			WeiboDetailPageView.setLoading(this.pageView, false);
			WeiboDetailPageView.getProgressDialog(this.pageView).dismiss();
			WeiboDetailPageView.getHandler(this.pageView).post(
					new WeiboDetailErrorDialogRunnable(this, e));
		}
	}
}
