package unnamed;

import android.view.View;

/**
 * A tap on a module grid cell or list row opens the item's action. An item without an action does nothing.
 */
final class GridClickListener implements View.OnClickListener {
	private ModuleItemAdapter adapter;
	private ModuleItem item;

	GridClickListener(ModuleItemAdapter adapter, ModuleItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (item.action != null)
			ActionLauncher.launch(adapter.context, item.action, null);
	}
}
