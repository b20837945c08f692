/*
 * Loads a commodity detail and sends the outcome on to the view. The view's loading flag keeps
 * runs from overlapping: a run that starts while the flag is set does nothing. On success the UI
 * is set and the progress dialog dismissed. An unsuccessful result posts HtmlPostUiTask, and an
 * exception posts CommodityLoadErrorDialogTask, both through the view's handler.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CommodityDetailPageView;

public final class HtmlLoaderTask implements Runnable {
	public HtmlLoaderTask(CommodityDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (!CommodityDetailPageView.isLoading(view)) {
			// The flag is set before the fetch and cleared on both the normal path and the
			// exception path, so a later run can load again.
			CommodityDetailPageView.setLoading(view, true);
			ApiHelper.logDebug("ZhuiDebug", "StartLoadingHtml");
			try {
				// The fetch arguments come from the view's action item (zid, actionId,
				// actionParam). The stored detail is then read back through getDetail in the steps
				// that follow.
				CommodityDetailPageView.setDetail(view, ApiHelper.fetchShowContent(CommodityDetailPageView
								.getActivity(view), CommodityDetailPageView.getActionItem(view).zid, CommodityDetailPageView
								.getActionItem(view).actionId, "", CommodityDetailPageView.getActionItem(view).actionParam, 1, 0, "", "", 200,
						CommodityDetailPageView.getActionItem(view), true));
				ApiHelper.logDebug("ZhuiDebug", "EndLoadingHtml");
				CommodityDetailPageView.setLoading(view, false);
				if (!CommodityDetailPageView.getDetail(view).result.success) {
					ActionResult actionresult = CommodityDetailPageView.getDetail(view).result;
					CommodityDetailPageView.getHandler(view).post(new HtmlPostUiTask(this, actionresult));
				} else {
					view.setUI(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getDetail(view).detailData);
					CommodityDetailPageView.getProgressDialog(view).dismiss();
				}
			} catch (Exception exception) {
				// Any exception from the fetch, the result check or setUI ends up here. The flag
				// is cleared, the progress dialog dismissed, and an error dialog carrying the
				// exception is posted.
				CommodityDetailPageView.setLoading(view, false);
				CommodityDetailPageView.getProgressDialog(view).dismiss();
				CommodityDetailPageView.getHandler(view).post(new CommodityLoadErrorDialogTask(this, exception));
			}
		}
	}

	/**
	 * Package-visible so the posted tasks reach the view through the loader.
	 */
	final CommodityDetailPageView view;
}
