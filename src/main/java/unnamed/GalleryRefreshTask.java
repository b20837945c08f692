/*
 * Loads one page of the gallery list and routes the outcome. It marks the view as loading and
 * fetches with the view's source, page and filter. It stores the result, then clears the
 * refreshing flag and dismisses the progress dialog. A non-success status is posted through the
 * handler as a status dialog and a success is shown directly. An exception dismisses the dialog,
 * clears loading and posts a failure dialog.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CListGalleryView;

public final class GalleryRefreshTask implements Runnable {
	final CListGalleryView view;

	public GalleryRefreshTask(CListGalleryView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		CListGalleryView.setLoading(this.view, true);
		try {
			CListGalleryView.setData(
					this.view,
					ApiHelper.fetchList(CListGalleryView.getHostActivity(this.view), CListGalleryView.getSource(this.view),
							"", CListGalleryView.getPage(this.view), 0,
							CListGalleryView.getFilter(this.view)));
			CListGalleryView.setRefreshing(this.view, false);
			CListGalleryView.getProgressDialog(this.view).dismiss();
			GalleryRefreshSuccess statusTask;
			if (!CListGalleryView.getListInfo(this.view).status.success) {
				ActionResult status = CListGalleryView.getListInfo(this.view).status;
				String message = CListGalleryView.getListInfo(this.view).status.message;
				statusTask = new GalleryRefreshSuccess(this, status, message);
				this.view.handler.post(statusTask);
			} else {
				CListGalleryView.showData(this.view);
			}
		} catch (Exception e) {
			CListGalleryView.getProgressDialog(this.view).dismiss();
			CListGalleryView.setLoading(this.view, false);
			GalleryRefreshFailure failure = new GalleryRefreshFailure(this, e);
			this.view.handler.post(failure);
		}
	}
}
