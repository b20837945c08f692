package unnamed;

import android.app.AlertDialog;

import com.brilevio.baoyou.client1893141.R;

final class UpdateDialogRunnable implements Runnable {
	
	/**
	 * The third argument is the download URL from UpdateCheckTask, kept in title. The dialog's
	 * title comes from a string resource.
	 */
	UpdateDialogRunnable(UpdateCheckTask paramUpdateCheckTask, String paramString1, String paramString2) {
		this.owner = paramUpdateCheckTask;
		this.message = paramString1;
		this.title = paramString2;
   }
  
	/**
	 * Must run on the UI thread. The confirm and cancel listeners keep this runnable to reach
	 * title and the activity.
	 */
	public final void run() {
		String str1 = this.owner.owner.adapter.activity.getString(R.string.ensureupdate);
		String str2 = this.owner.owner.adapter.activity.getString(R.string.notupdate);
		new AlertDialog.Builder(this.owner.owner.adapter.activity)
		.setIcon(R.drawable.icon32x32)
		.setTitle(R.string.updatesoftware)
		.setMessage(this.message)
		.setPositiveButton(str1, new UpdateConfirmClickListener(this))
		.setNegativeButton(str2, new UpdateCancelClickListener(this))
		.show();
   }
  
	private String message;
	final UpdateCheckTask owner;
	final String title;
}
