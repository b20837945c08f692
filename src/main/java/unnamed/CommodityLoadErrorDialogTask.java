/*
 * Shows an alert for a failed detail load, using the exception's message as its text. Retry hands
 * this task to DetailRetryClickListener, and Close finishes the activity through
 * LoadErrorCloseListener. Any exception thrown while building or showing the dialog is caught and
 * printed.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CommodityDetailPageView;

final class CommodityLoadErrorDialogTask implements Runnable {
	CommodityLoadErrorDialogTask(HtmlLoaderTask htmlloadertask, Exception exception) {
		loader = htmlloadertask;
		error = exception;
	}

	@Override
	public final void run() {
		try {
			(new android.app.AlertDialog.Builder(CommodityDetailPageView.getActivity(loader.view))).setIcon(
					R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(
					error.getMessage()).setPositiveButton(R.string.retry,
					new DetailRetryClickListener(this)).setNegativeButton(
					R.string.close, new LoadErrorCloseListener(this)).show();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Package-visible so the button listeners can reach the detail view through this task's
	 * loader.
	 */
	final HtmlLoaderTask loader;

	private Exception error;
}
