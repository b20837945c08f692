package unnamed;

import android.widget.Toast;

/**
 * Shows the server's message about the name change, whether it succeeded or not.
 */
final class ChangeUsernameMessageRunnable implements Runnable {
	private ChangeUsernameTask owner;
	private String message;

	ChangeUsernameMessageRunnable(ChangeUsernameTask owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.listener.owner.activity, message, Toast.LENGTH_LONG).show();
	}
}
