/*
 * Handles a pick in a dialog whose options are matched to result.actions by index. An index below
 * the action count launches that action. An index equal to the count reloads the gallery on a new
 * thread, unless the result sets noRetry. No other index starts anything.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.CListGalleryView;

public final class GalleryDialogClickListener implements DialogInterface.OnClickListener {
	private CListGalleryView view;
	private ActionResult result;
	private Context context;
	private CharSequence[] items;

	public GalleryDialogClickListener(CListGalleryView view, ActionResult result,
			Context context, CharSequence[] items) {
		this.view = view;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// With 3 actions, picks 0 to 2 launch an action and pick 3 reloads.
		if (which < this.result.actions.size()) {
			ActionItem item = (ActionItem) this.result.actions.get(which);
			ActionLauncher.launch(this.context, item, null);
		} else if (which != this.result.actions.size() || this.result.noRetry) {
			CharSequence[] items = this.items;
		} else {
			// the entry right after the actions reloads the list
			Thread thread = new Thread(CListGalleryView.getLoadTask(this.view));
			thread.start();
		}
	}
}
