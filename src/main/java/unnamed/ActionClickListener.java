/*
 * Runs a list row's single visible action on click; for a delete action it also drops the row from
 * the list data and binds a fresh adapter.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.CListFullView;

final class ActionClickListener implements View.OnClickListener {
	private ListFullAdapter adapter;
	private ActionItem action;
	private ActionEntry row;

	ActionClickListener(ListFullAdapter adapter, ActionItem action,
			ActionEntry row) {
		this.adapter = adapter;
		this.action = action;
		this.row = row;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(this.adapter.activity, this.action, null);

		// Action id 402, or flag 1 together with kind 4, counts as a delete, and the row is
		// removed once launch returns.
		if (this.action.actionId == 402
				|| (this.action.flag == 1 && this.action.kind == 4)) {
			// this is delete row
			CListFullView.getGroupList(this.adapter.listView).remove(row);
			// A new adapter reads the group list in its constructor, so the removed row no longer
			// shows.
			CListFullView.getListView(this.adapter.listView).setAdapter(
					new ListFullAdapter(this.adapter.listView,
							this.adapter.activity));
		}

	}
}
