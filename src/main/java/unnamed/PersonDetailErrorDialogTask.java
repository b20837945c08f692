/*
 * Runs on the UI thread after a person detail load throws, showing an alert with the exception's
 * message, a retry button that restarts loading and a close button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.PersonDetailPageView;

final class PersonDetailErrorDialogTask implements Runnable {
	final PersonDetailLoadTask loader;

	PersonDetailErrorDialogTask(PersonDetailLoadTask loader, Exception e) {
		this.loader = loader;
		error = e;
	}

	public final void run() {
		// Any exception while building or showing the dialog is printed and swallowed.
		try {
			new AlertDialog.Builder(
					PersonDetailPageView.getActivity(this.loader.owner))
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.retry,
							new RetryDialogListener(this))
					.setNegativeButton(R.string.close,
							new FinishClickListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Exception error;
}
