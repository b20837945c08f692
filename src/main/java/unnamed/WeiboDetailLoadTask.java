/*
 * Fetches the next page for the current tab and hands the outcome to the view's handler. The
 * result is stored on the view first, because CommentListAppendTask and WeiboDetailPostUpdater
 * read it from there. On success the append task splices the page and closes the dialog. On
 * failure the status is posted for display and the dialog is closed here.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

public final class WeiboDetailLoadTask implements Runnable {
    final WeiboDetailPageView detailView;

    public WeiboDetailLoadTask(WeiboDetailPageView view) {
        detailView = view;
    }

    @Override
    public final void run() {
        try {
            // Tab 1 lists comments, tab 2 lists forwards; each keeps its own page counter.
            switch (WeiboDetailPageView.getTab(detailView)) {
                case 1:
                    // Both tabs read the same stored more-info, set by the last bind or reveal for
                    // whichever tab was shown.
                    WeiboDetailPageView.setResult(detailView, ApiHelper.fetchListPage(WeiboDetailPageView.getActivity(detailView), WeiboDetailPageView.getMoreInfo(detailView), WeiboDetailPageView.getPage(detailView), false));
                    break;
                case 2:
                    WeiboDetailPageView.setResult(detailView, ApiHelper.fetchListPage(WeiboDetailPageView.getActivity(detailView), WeiboDetailPageView.getMoreInfo(detailView), WeiboDetailPageView.getSecondPage(detailView), false));
                    break;
            }
            if (WeiboDetailPageView.getResult(detailView).status.success) {
                WeiboDetailPageView.getHandler(detailView).post(new CommentListAppendTask(this));
            } else {
                ActionResult actionResult = WeiboDetailPageView.getResult(detailView).status;
                WeiboDetailPageView.getHandler(detailView).post(new WeiboDetailPostUpdater(this, actionResult));
                WeiboDetailPageView.getProgressDialog(detailView).dismiss();
            }
        } catch (Exception ex) {
            // A fetch that throws is logged and only closes the dialog; nothing is posted.
            ex.printStackTrace();
            WeiboDetailPageView.getProgressDialog(detailView).dismiss();
        }
    }
}
