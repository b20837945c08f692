package unnamed;

import android.view.View;

/**
 * Opens the post of a row in a person's post list.
 */
final class WeiboItemClickListener implements View.OnClickListener {
	private PersonWeiboAdapter owner;
	private WeiboItem item;

	WeiboItemClickListener(PersonWeiboAdapter owner, WeiboItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(this.owner.activity, this.item.action, null);
	}
}
