/*
 * A reload listener that, on refresh, reloads the post detail by passing the detail view and its
 * activity to loadDetail.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

public final class WeiboDetailRefresher implements ReloadListener {

	public WeiboDetailRefresher(WeiboDetailPageView mainActivity) {
		this.view = mainActivity;
	}

	@Override
	public final void onRefresh() {
		WeiboDetailPageView.loadDetail(view,
				WeiboDetailPageView.getActivity(view));
	}

	private WeiboDetailPageView view;
}
