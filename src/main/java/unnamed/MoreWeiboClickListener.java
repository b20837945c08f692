/*
 * Keeps the binder and a post list so that a tap launches the list's more action from the binder's
 * activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens the rest of the person's posts.
 */
final class MoreWeiboClickListener implements View.OnClickListener {
	private PersonInfoBinder owner;
	private WeiboList list;

	MoreWeiboClickListener(PersonInfoBinder owner, WeiboList list) {
		this.owner = owner;
		this.list = list;
	}

	@Override
	public final void onClick(View view) {
		// The null argument attaches no module as tabs.
		ActionLauncher.launch(this.owner.activity, this.list.more, null);
	}
}
