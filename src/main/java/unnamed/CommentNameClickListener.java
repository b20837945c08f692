package unnamed;

import android.view.View;

/**
 * Opens the profile of a comment's user from the name.
 */
final class CommentNameClickListener implements View.OnClickListener {
	private WeiboCommentAdapter owner;
	private WeiboCommentItem item;

	CommentNameClickListener(WeiboCommentAdapter owner, WeiboCommentItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(this.owner.activity, this.item.user.action, null);
	}
}
