/*
 * Shows a failed action status posted by ActionLoadRunnable, then marks the view loaded so later
 * activity results are handled at once instead of deferred.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.ActionView;

final class ActionResultRunnable implements Runnable {
	private ActionLoadRunnable owner;
	private ActionResult result;

	ActionResultRunnable(ActionLoadRunnable owner, ActionResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		this.owner.view.showActionResult(result);
		ActionView.setLoaded(this.owner.view, true);
	}
}
