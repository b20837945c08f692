package unnamed;

import android.view.View;

/**
 * A tap on a feed wall row opens the item's action. An item without an action does nothing.
 */
final class FeedItemClickListener implements View.OnClickListener {
	private WbwallFeedAdapter adapter;
	private ModuleItem item;

	FeedItemClickListener(WbwallFeedAdapter adapter, ModuleItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (item.action != null)
			ActionLauncher.launch(adapter.context, item.action, null);
	}
}
