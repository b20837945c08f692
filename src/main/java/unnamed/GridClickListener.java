package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A tap on a module grid cell, list row or image banner opens the item's action. An item without an action does nothing.
 */
public final class GridClickListener implements View.OnClickListener {
	private Context context;
	private ModuleItem item;

	public GridClickListener(Context context, ModuleItem item) {
		this.context = context;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (item.action != null)
			ActionLauncher.launch(context, item.action, null);
	}
}
