/*
 * Posted by WeiboDetailLoadTask after a failed fetch; on the handler's thread it passes the
 * failure status and the view's activity to the view's showResult.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

final class WeiboDetailPostUpdater implements Runnable {
    private WeiboDetailLoadTask owner;
    private ActionResult result;

    WeiboDetailPostUpdater(WeiboDetailLoadTask task, ActionResult actionResult) {
        owner = task;
        result = actionResult;
    }

    @Override
    public final void run() {
        owner.detailView.showResult(WeiboDetailPageView.getActivity(owner.detailView), result);
    }
}
