/*
 * Retry button of the load error prompt, which runs the page view's load task on a new thread and
 * shows the progress dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

final class WeiboDetailRetryClickListener implements DialogInterface.OnClickListener {

	private WeiboDetailErrorDialogRunnable errorTask;

	WeiboDetailRetryClickListener(WeiboDetailErrorDialogRunnable errorTask) {
		this.errorTask = errorTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		new Thread(
				WeiboDetailPageView.getLoadTask(this.errorTask.loader.pageView))
				.start();
		WeiboDetailPageView.getProgressDialog(this.errorTask.loader.pageView).show();
	}
}
