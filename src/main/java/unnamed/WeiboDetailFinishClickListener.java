/*
 * Close button of the load error prompt, which finishes the page view's activity, reached through
 * the error task's loader.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

final class WeiboDetailFinishClickListener implements DialogInterface.OnClickListener {

	private WeiboDetailErrorDialogRunnable errorTask;

	WeiboDetailFinishClickListener(WeiboDetailErrorDialogRunnable errorTask) {
		this.errorTask = errorTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		WeiboDetailPageView.getActivity(this.errorTask.loader.pageView)
				.finish();
	}
}
