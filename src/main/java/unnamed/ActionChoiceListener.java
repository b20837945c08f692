/*
 * Handles a tap in a choice dialog built from an ActionResult. An index below the action count
 * launches that action. The index just past the actions restarts the detail view's load task on a
 * new thread, unless noRetry is set. Any other index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.CommodityDetailPageView;

public final class ActionChoiceListener implements DialogInterface.OnClickListener {
	private CommodityDetailPageView view = null;
	private ActionResult dataSource = null;
	private Context context = null;
	private CharSequence[] items = null;

	public ActionChoiceListener(CommodityDetailPageView view, ActionResult actionResult, Context context,
			CharSequence[] items) {
		this.view = view;
		this.dataSource = actionResult;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Example: with 3 actions, which 0 to 2 launches that action and which 3 retries the load.
		if (which < dataSource.actions.size()) {
			ActionItem item = (ActionItem) dataSource.actions.get(which);
			ActionLauncher.launch(context, item, null);
		}
		else if (which == dataSource.actions.size() && !dataSource.noRetry) {
			new Thread(CommodityDetailPageView.getLoadTask(view)).start();
		} else {
			CharSequence[] choices = this.items;
		}
	}
}
