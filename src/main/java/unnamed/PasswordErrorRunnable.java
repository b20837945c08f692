/*
 * Shows a long toast on the activity reached through owner.owner.owner: the wrong string resource,
 * a colon and the given exception's message.
 */
package unnamed;

import android.widget.Toast;

import com.brilevio.baoyou.client1893141.R;

final class PasswordErrorRunnable implements Runnable {
	private PasswordChangeRunnable owner;
	private Exception error;

	PasswordErrorRunnable(PasswordChangeRunnable owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		// A null message is printed as "null" by the string concatenation.
		Toast.makeText(owner.owner.owner.activity, owner.owner.owner.activity.getString(R.string.wrong) + ": " + error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
