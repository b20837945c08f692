/*
 * Launches the author's action of the item given at construction, with the bind task's activity as
 * context and no extra argument.
 */
package unnamed;

import android.view.View;

/**
 * Opens the profile of the forwarded original's author.
 */
final class ExtraTitleClickListener implements View.OnClickListener {
	private WeiboDetailBindTask owner;
	private WeiboItem item;

	ExtraTitleClickListener(WeiboDetailBindTask owner, WeiboItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(this.owner.activity, this.item.author.action, null);
	}
}
