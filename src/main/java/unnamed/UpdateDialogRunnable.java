package unnamed;

import android.app.AlertDialog;

import com.brilevio.baoyou.client1893141.R;

final class UpdateDialogRunnable implements Runnable {
	
	/**
	 * The third argument is the download URL from UpdateCheckTask, kept in title. The dialog's
	 * title comes from a string resource.
	 */
	UpdateDialogRunnable(UpdateCheckTask owner, String message, String title) {
		this.owner = owner;
		this.message = message;
		this.title = title;
   }
  
	/**
	 * Must run on the UI thread. The confirm and cancel listeners keep this runnable to reach
	 * title and the activity.
	 */
	public final void run() {
		String confirmText = this.owner.owner.adapter.activity.getString(R.string.ensureupdate);
		String cancelText = this.owner.owner.adapter.activity.getString(R.string.notupdate);
		new AlertDialog.Builder(this.owner.owner.adapter.activity)
		.setIcon(R.drawable.icon32x32)
		.setTitle(R.string.updatesoftware)
		.setMessage(this.message)
		.setPositiveButton(confirmText, new UpdateConfirmClickListener(this))
		.setNegativeButton(cancelText, new UpdateCancelClickListener(this))
		.show();
   }
  
	private String message;
	final UpdateCheckTask owner;
	final String title;
}
