package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

final class RetryClickListener5 implements View.OnClickListener {

	private WeiboCommentAdapter adapter;

	RetryClickListener5(WeiboCommentAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Shows the loading dialog, then runs the load-more task on a new thread. Each tap starts
	 * another thread.
	 */
	public final void onClick(View paramView) {
		WeiboDetailPageView.getProgressDialog(this.adapter.detailView).show();
		new Thread(WeiboDetailPageView.getLoadMoreTask(this.adapter.detailView))
				.start();
	}
}
