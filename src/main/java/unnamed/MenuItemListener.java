package unnamed;

import android.view.View;

/**
 * A server-defined menu bar entry: closes the bar and launches the entry's action.
 */
final class MenuItemListener implements View.OnClickListener {
	private BaseMenuBarAdapter adapter;
	private ActionItem item;

	MenuItemListener(BaseMenuBarAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		this.adapter.menuBar.dismiss();
		ActionLauncher.launch(this.adapter.activity, this.item, null);
	}
}
