package unnamed;

import android.view.View;

/**
 * A tap on a module grid cell or list row opens the item's first action. An item without actions does nothing.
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
		if (item.items != null && item.items.size() > 0)
			ActionLauncher.launch(adapter.context, (ActionItem) item.items.get(0), null);
	}
}
