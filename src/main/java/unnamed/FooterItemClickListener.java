/*
 * Launches the cell's own ActionItem directly, using the grid adapter's activity as context and
 * passing no extra argument.
 */
package unnamed;

import android.view.View;

/**
 * A footer grid cell: launches its action.
 */
final class FooterItemClickListener implements View.OnClickListener {
	private GridAdapter adapter;
	private ActionItem item;

	FooterItemClickListener(GridAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(this.adapter.activity, this.item, null);
	}
}
