/*
 * One click handler shared by three list and grid adapters. Each constructor keeps only the
 * adapter's activity, which becomes the context passed to ActionLauncher.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Opens a list entry: the action flagged as default, else the first one. An entry without actions
 * does nothing.
 */
final class EntryClickListener implements View.OnClickListener {
	private Context context;
	private ActionEntry entry;

	EntryClickListener(ListFullAdapter adapter, ActionEntry entry) {
		this.context = adapter.activity;
		this.entry = entry;
	}

	EntryClickListener(GridEntryAdapter adapter, ActionEntry entry) {
		this.context = adapter.activity;
		this.entry = entry;
	}

	EntryClickListener(GridImgTxtAdapter adapter, ActionEntry entry) {
		this.context = adapter.activity;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		if (entry.actions == null || entry.actions.size() <= 0) {
			return;
		}
		// Starts from the first action so an entry with no default still opens something. The loop
		// replaces it with the first default found. Example: actions [A, B(default), C(default)]
		// launch B.
		ActionItem action = (ActionItem) entry.actions.get(0);
		for (int i = 0; i < entry.actions.size(); i++) {
			if (((ActionItem) entry.actions.get(i)).isDefault) {
				action = (ActionItem) entry.actions.get(i);
				break;
			}
		}
		ActionLauncher.launch(context, action, null);
	}
}
