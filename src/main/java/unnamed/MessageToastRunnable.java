/*
 * Shows the server message from a failed options request as a long toast on the action view's
 * activity. ItemSelectedListener posts it to the host layout.
 */
package unnamed;

import android.widget.Toast;

import com.brilevio.baoyou.client1893141.view.ActionView;

final class MessageToastRunnable implements Runnable {
	private ItemSelectedListener owner;
	private String message;

	MessageToastRunnable(ItemSelectedListener owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(ActionView.getActivity(this.owner.view), message, Toast.LENGTH_LONG).show();
	}
}
