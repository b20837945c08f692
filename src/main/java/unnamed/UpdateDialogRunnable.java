package unnamed;

import android.app.AlertDialog;

import com.brilevio.baoyou.client1893141.R;

final class UpdateDialogRunnable implements Runnable {
	
	UpdateDialogRunnable(UpdateCheckTask owner, String message, String downloadUrl) {
		this.owner = owner;
		this.message = message;
		this.downloadUrl = downloadUrl;
   }
  
	/**
	 * Must run on the UI thread. The confirm and cancel listeners keep this runnable to reach
	 * downloadUrl and the activity.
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
	final String downloadUrl;
}
