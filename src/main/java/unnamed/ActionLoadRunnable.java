/*
 * Fetches the action's result, stores it as the view's state and dismisses the progress dialog. It
 * then either applies the result or posts the failed status or the exception to the host layout
 * for display.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.ActionView;

public final class ActionLoadRunnable implements Runnable {
	final ActionView view;
	
	public ActionLoadRunnable(ActionView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		try {
			ActionView.setState(this.view, ApiHelper.fetchActionResult(ActionView.getActivity(this.view), ActionView.getAction(this.view).zid, ActionView
					.getAction(this.view).actionId, ActionView.getAction(view).sourceId, ActionView.getAction(view).actionParam,
					ActionView.getAction(view), false, null));

			ActionView.getProgressDialog(this.view).dismiss();
			if (!ActionView.getState(this.view).status.success) {
				final ActionResult result = ActionView.getState(this.view).status;
				// The failed status is shown through a post, and that runnable also sets the
				// loaded flag.
				view.hostLayout.post(new ActionResultRunnable(this, result));
			} else {
				// if reached here probably success, so try showing the result
				ActionView.applyResult(this.view);
				ActionView.setLoaded(view, true);
			}
		} catch (Exception e) {
			// The dialog is also dismissed here, so it closes even when the fetch or the result
			// handling throws.
			ActionView.getProgressDialog(this.view).dismiss();
			this.view.hostLayout.post(new ActionErrorTask(this, e));
		}
	}
}
