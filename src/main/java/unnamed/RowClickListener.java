package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Opens a list row: the row's default action (else its first one) for a channel list row, the
 * item's action for a module page list row.
 */
final class RowClickListener implements View.OnClickListener {
	private Context context;
	private ActionItem action = null;

	RowClickListener(ItemListAdapter adapter, ActionEntry entry) {
		this.context = adapter.activity;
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
		// A row without an action does nothing.
		if (this.action != null) {
			ActionLauncher.launch(this.context, this.action, null);
		}
	}
}
