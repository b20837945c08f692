/*
 * Shows an alert on the activity reached through the check task's owner, with the result's
 * message; its confirm button has a null listener, so pressing it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.baoyou.client1893141.R;

/**
 * Tells that there is no newer version, with the server's message.
 */
final class UpdateFailedRunnable implements Runnable {
	private UpdateCheckTask owner;
	private UpdateInfo info;

	UpdateFailedRunnable(UpdateCheckTask owner, UpdateInfo info) {
		this.owner = owner;
		this.info = info;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(this.owner.owner.adapter.activity)
		.setIcon(R.drawable.icon32x32)
		.setTitle(R.string.updatesoftware)
		.setMessage(this.info.result.message)
		.setPositiveButton(R.string.ensure, null)
		.show();
	}
}
