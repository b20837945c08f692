package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.PersonDetailPageView;

final class RetryDialogListener implements DialogInterface.OnClickListener {

	private ErrorDialogTask3 dialogTask;

	RetryDialogListener(ErrorDialogTask3 dialogTask) {
		this.dialogTask = dialogTask;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		// Starts the page's load task on a new thread and shows the loading dialog. Each press
		// starts another thread.
		new Thread(
				PersonDetailPageView.getLoadTask(this.dialogTask.loader.owner))
				.start();
		(PersonDetailPageView.getLoadingDialog(this.dialogTask.loader.owner))
				.show();
	}
}
