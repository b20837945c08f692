/*
 * An ActionTask that, when executed, asks the detail view's activity to show HTML info built from
 * the view's stored content result.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

public final class WeiboDetailListener implements ActionTask {
	private WeiboDetailPageView view;

	public WeiboDetailListener(WeiboDetailPageView mainActivity) {
		view = mainActivity;
	}

	@Override
	public final void execute() {
		(WeiboDetailPageView.getActivity(view)).showHtmlInfo(WeiboDetailPageView.getContentResult(view));
	}
}
