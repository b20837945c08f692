/*
 * Handles a tap on the comment list's "more" row by showing the detail view's progress dialog,
 * then running its load-more task on a new background thread.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

final class CommentMoreClickListener implements View.OnClickListener {

	private WeiboCommentAdapter adapter;

	CommentMoreClickListener(WeiboCommentAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		WeiboDetailPageView.getProgressDialog(this.adapter.detailView).show();
		new Thread(WeiboDetailPageView.getLoadMoreTask(this.adapter.detailView))
				.start();
	}
}
