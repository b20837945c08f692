/*
 * Handles the retry button of the person detail error dialog by starting the page view's load task
 * on a new thread and showing the loading dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.PersonDetailPageView;

final class RetryDialogListener implements DialogInterface.OnClickListener {

	private PersonDetailErrorDialogTask dialogTask;

	RetryDialogListener(PersonDetailErrorDialogTask dialogTask) {
		this.dialogTask = dialogTask;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		new Thread(
				PersonDetailPageView.getLoadTask(this.dialogTask.loader.owner))
				.start();
		(PersonDetailPageView.getLoadingDialog(this.dialogTask.loader.owner))
				.show();
	}
}
