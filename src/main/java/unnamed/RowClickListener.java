package unnamed;

import android.content.Context;
import android.view.View;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListView;

/**
 * Opens a list row: the row's default action (else its first one) for a channel list row, the
 * item's action for a module page list row. The "see more" row of a channel list loads the next
 * page instead.
 */
final class RowClickListener implements View.OnClickListener {
	private Context context;
	private ActionItem action = null;
	private CListView seeMore = null;

	RowClickListener(ItemListAdapter adapter, ActionEntry entry) {
		this.context = adapter.activity;
		if (entry instanceof SummaryItem) {
			this.seeMore = adapter.listView;
		}
		if (entry.actions != null && entry.actions.size() > 0) {
			this.action = (ActionItem) entry.actions.get(0);
			for (int i = 0; i < entry.actions.size(); i++) {
				if (((ActionItem) entry.actions.get(i)).isDefault) {
					this.action = (ActionItem) entry.actions.get(i);
					break;
				}
			}
		}
	}

	RowClickListener(ListAdapter adapter, ModuleItem item) {
		this.context = adapter.context;
		this.action = item.action;
	}

	@Override
	public final void onClick(View v) {
		// Like RefreshClickListener: the row shows the loading indicator while the next page loads.
		if (this.seeMore != null) {
			CListView.setRefreshing(this.seeMore, false);
			v.findViewById(R.id.title).setVisibility(View.GONE);
			v.findViewById(R.id.summary).setVisibility(View.GONE);
			v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
			CListView.incrementPage(this.seeMore);
			new Thread(CListView.getLoadTask(this.seeMore)).start();
			return;
		}
		// A row without an action does nothing.
		if (this.action != null) {
			ActionLauncher.launch(this.context, this.action, null);
		}
	}
}
