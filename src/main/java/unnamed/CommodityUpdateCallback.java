/*
 * When the grid is cleared, calls loadContent with the view and its activity, so the detail
 * content is requested again.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CommodityDetailPageView;

public final class CommodityUpdateCallback implements GridClearCallback {
	public CommodityUpdateCallback(CommodityDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClear() {
		CommodityDetailPageView.loadContent(view, 
				CommodityDetailPageView.getActivity(view));
	}

	private CommodityDetailPageView view;
}
