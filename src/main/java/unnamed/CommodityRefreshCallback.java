/*
 * Action callback that passes the detail currently stored on the view to the activity's
 * showHtmlInfo, without loading it again in this class.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CommodityDetailPageView;

public final class CommodityRefreshCallback implements ActionTask {
	public CommodityRefreshCallback(CommodityDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void execute() {
		CommodityDetailPageView.getActivity(view).showHtmlInfo(CommodityDetailPageView.getDetail(view));
	}

	private CommodityDetailPageView view;
}
