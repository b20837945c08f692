package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to a refused login, such as a wrong password.
 */
final class LoginFailureRunnable implements Runnable {
	private LoginRunnable owner;
	private LoginResponse response;

	LoginFailureRunnable(LoginRunnable owner, LoginResponse response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.listener.loginView.activity, response.status.message, Toast.LENGTH_LONG).show();
	}
}
