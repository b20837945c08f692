/*
 * Shows a long toast on the activity reached through the update check task's owner: the wrong
 * string, a colon, then the exception's message.
 */
package unnamed;

import android.widget.Toast;

import com.brilevio.baoyou.client1893141.R;

final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckTask owner;
	private Exception error;

	UpdateErrorRunnable(UpdateCheckTask owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		Toast.makeText(this.owner.owner.adapter.activity, this.owner.owner.adapter.activity.getString(R.string.wrong) + ": " + this.error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
