package unnamed;

import android.widget.Toast;

import com.brilevio.baoyou.client1893141.R;

/**
 * Reports a login that failed before an answer arrived, such as a network error.
 */
final class LoginErrorRunnable implements Runnable {
	private LoginRunnable owner;
	private Exception error;

	LoginErrorRunnable(LoginRunnable owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.listener.loginView.activity, owner.listener.loginView.activity.getString(R.string.wrong) + ": " + error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
