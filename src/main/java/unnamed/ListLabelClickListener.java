package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.CListView;

final class ListLabelClickListener implements View.OnClickListener {
	private ListLabelAdapter owner = null;
	private ActionItem item = null;

	ListLabelClickListener(ListLabelAdapter adapter, ActionItem actionItem) {
		this.owner = adapter;
		this.item = actionItem;
	}

	/**
	 * Marks the tapped label as selected and reloads the list view through the adapter's activity.
	 */
	@Override
	public final void onClick(View v) {
		CListView.setSelectedItem(owner.view, this.item);
		CListView.reload(owner.view, owner.activity);
	}
}
