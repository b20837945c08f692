/*
 * Handles a choice in the action dialog shown for an unsuccessful person detail load. Positions
 * below the result's action count launch the matching action, and the position right after them
 * restarts the load task on a new thread unless the result sets noRetry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.PersonDetailPageView;

public final class PersonActionItemClickListener implements
		DialogInterface.OnClickListener {
	private PersonDetailPageView view;
	private ActionResult data;
	private Context context;
	private CharSequence[] items;

	public PersonActionItemClickListener(PersonDetailPageView pageView,
			ActionResult result, Context context, CharSequence[] items) {
		this.view = pageView;
		this.data = result;
		this.context = context;
		this.items = items;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Example: with 2 actions, positions 0 and 1 launch an action and position 2 is the retry
		// entry.
		if (which < data.actions.size()) {
			ActionLauncher.launch(this.context,
					(ActionItem) data.actions.get(which), null);
		} else {
			if ((which == data.actions.size()) && (!data.noRetry)) {
				new Thread(PersonDetailPageView.getLoadTask(this.view)).start();
			} else {
				CharSequence[] labels = this.items;
			}
		}
	}
}
