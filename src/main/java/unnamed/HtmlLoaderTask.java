package unnamed;

import com.brilevio.baoyou.client1893141.view.CommodityDetailPageView;

public final class HtmlLoaderTask implements Runnable {
	public HtmlLoaderTask(CommodityDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// The loading flag stops a second run from starting a fetch while this one is in progress.
		if (!CommodityDetailPageView.isLoading(view)) {
			CommodityDetailPageView.setLoading(view, true);
			ApiHelper.logDebug("ZhuiDebug", "StartLoadingHtml");
			try {
				CommodityDetailPageView.setDetail(view, ApiHelper.fetchShowContent(CommodityDetailPageView
								.getActivity(view), CommodityDetailPageView.getItem(view).url, CommodityDetailPageView
								.getItem(view).id, "", CommodityDetailPageView.getItem(view).category, 1, 0, "", "", 200,
						CommodityDetailPageView.getItem(view), true));
				ApiHelper.logDebug("ZhuiDebug", "EndLoadingHtml");
				// A failed result is shown through the view's handler. A successful one updates
				// the UI and dismisses the progress dialog here.
				if (!CommodityDetailPageView.getDetail(view).result.success) {
					ActionResult actionresult = CommodityDetailPageView.getDetail(view).result;
					CommodityDetailPageView.getHandler(view).post(new HtmlPostUiTask(this, actionresult));
				} else {
					view.setUI(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getDetail(view).show.content);
					CommodityDetailPageView.getProgressDialog(view).dismiss();
				}
			} catch (Exception exception) {
				// This is the only place the loading flag is cleared. After a normal return it
				// stays set, so later runs skip the fetch.
				CommodityDetailPageView.setLoading(view, false);
				CommodityDetailPageView.getProgressDialog(view).dismiss();
				CommodityDetailPageView.getHandler(view).post(new LoadErrorDialogTask2(this, exception));
			}
		}
	}

	final CommodityDetailPageView view;
}
