package unnamed;

import android.widget.Toast;

/**
 * Shows the server's message about the password change, whether it succeeded or not.
 */
final class PasswordResultRunnable implements Runnable {
	private PasswordChangeRunnable owner;
	private String message;

	PasswordResultRunnable(PasswordChangeRunnable owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.owner.owner.activity, message, Toast.LENGTH_LONG).show();
	}
}
