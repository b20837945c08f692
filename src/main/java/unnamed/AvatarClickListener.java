package unnamed;

import android.view.View;

/**
 * Opens the profile of the post's author from the avatar.
 */
final class AvatarClickListener implements View.OnClickListener {
	private WeiboDetailBindTask owner;
	private WeiboItem item;

	AvatarClickListener(WeiboDetailBindTask owner, WeiboItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(this.owner.activity, this.item.author.action, null);
	}
}
