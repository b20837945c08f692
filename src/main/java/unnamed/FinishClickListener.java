/*
 * Closes the person detail activity when the error dialog's close button is pressed, reaching the
 * page view through the dialog task's loader.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.PersonDetailPageView;

final class FinishClickListener implements DialogInterface.OnClickListener {

	private PersonDetailErrorDialogTask dialogTask;

	FinishClickListener(PersonDetailErrorDialogTask dialogTask) {
		this.dialogTask = dialogTask;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		PersonDetailPageView.getActivity(this.dialogTask.loader.owner).finish();
	}
}
