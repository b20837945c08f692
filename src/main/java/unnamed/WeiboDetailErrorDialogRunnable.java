/*
 * Builds the prompt shown after a failed load, with the exception message, a retry button and a
 * close button; both listeners reach the page view through this task's loader.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

final class WeiboDetailErrorDialogRunnable implements Runnable {

	final HtmlLoader loader;
	private Exception error;

	WeiboDetailErrorDialogRunnable(HtmlLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.loader.pageView))
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(
							this.error.getMessage())
					.setPositiveButton(
							R.string.retry,
							new WeiboDetailRetryClickListener(this))
					.setNegativeButton(
							R.string.close,
							new WeiboDetailFinishClickListener(this))
					.show();
		} catch (Exception e) {
			// A failure while building or showing the dialog is only printed.
			e.printStackTrace();
		}
	}
}
