/*
 * Toasts a failed username change on the activity reached through the task's listener, showing the
 * "wrong" string, a colon and the exception's message.
 */
package unnamed;

import android.widget.Toast;

import com.brilevio.baoyou.client1893141.R;

final class ChangeUsernameErrorRunnable implements Runnable {
	private ChangeUsernameTask owner;
	private Exception error;

	ChangeUsernameErrorRunnable(ChangeUsernameTask owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		// A null exception message is printed as "null".
		Toast.makeText(owner.listener.owner.activity, owner.listener.owner.activity.getString(R.string.wrong) + ": " + error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
