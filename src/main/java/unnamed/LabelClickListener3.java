package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.CListView;

final class LabelClickListener3 implements View.OnClickListener {
	private LabelAdapter3 owner = null;
	private ActionItem item = null;

	LabelClickListener3(LabelAdapter3 adapter, ActionItem actionItem) {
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
