/*
 * Fetches one page for the list view from its source, page and filter, passing a fixed argument of
 * 50, and stores the result on the view. A success status hands off to showData. A non-success
 * status clears loading and posts a status runnable. An exception clears loading and posts a
 * failure dialog. Both posts go through the view's handler.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CListView;

public final class ListRefreshTask implements Runnable {
	final CListView view;

	public ListRefreshTask(CListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		CListView.setLoading(this.view, true);

		try {
			CListView.setData(
					this.view,
					ApiHelper.fetchList(CListView.getActivity(this.view),
							CListView.getSource(this.view), "",
							CListView.getPage(this.view), 50, CListView.getFilter(this.view)));
			if (CListView.getData(this.view).status.success) {
				CListView.showData(this.view);
			} else {
				ActionResult status = CListView.getData(this.view).status;
				String message = CListView.getData(this.view).status.message;
				CListView.setLoading(this.view, false);
				ListRefreshSuccess statusTask = new ListRefreshSuccess(this, status, message);
				CListView.getHandler(this.view).post(statusTask);
			}
		} catch (Exception e) {
			CListView.setLoading(this.view, false);
			ListRefreshFailure failure = new ListRefreshFailure(this, e);
			CListView.getHandler(this.view).post(failure);
		}
	}
}
