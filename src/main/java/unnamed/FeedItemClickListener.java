package unnamed;

import android.view.View;

/**
 * A tap on a feed wall row opens the item's first action. An item without actions does nothing.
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
		if (item.items != null && item.items.size() > 0)
			ActionLauncher.launch(adapter.context, (ActionItem) item.items.get(0), null);
	}
}
