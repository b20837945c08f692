/*
 * Launches the action of the related goods entry given at construction, with the grid adapter's
 * activity as context.
 */
package unnamed;

import android.view.View;

/**
 * Opens the action of a related goods cell.
 */
final class GoodsClickListener implements View.OnClickListener {
	private GoodsGridAdapter owner;
	private ImageEntry entry;

	GoodsClickListener(GoodsGridAdapter owner, ImageEntry entry) {
		this.owner = owner;
		this.entry = entry;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(this.owner.activity, this.entry.action, null);
	}
}
