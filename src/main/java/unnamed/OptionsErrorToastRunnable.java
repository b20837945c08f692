/*
 * Shows the message of an exception thrown while refilling spinner options as a long toast.
 * ItemSelectedListener posts it to the host layout from its worker thread.
 */
package unnamed;

import android.widget.Toast;

import com.brilevio.baoyou.client1893141.view.ActionView;

final class OptionsErrorToastRunnable implements Runnable {
	private ItemSelectedListener owner;

	private Exception error;

	OptionsErrorToastRunnable(ItemSelectedListener owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		Toast.makeText(ActionView.getActivity(this.owner.view), this.error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
