/*
 * Handles taps on the comment tab: unless tab 1 is already current, it shows the progress dialog
 * and schedules CommentTabRevealTask on the view's handler 500 ms later.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

final class CommentTabClickListener implements View.OnClickListener {
    final WeiboDetailBindTask owner;

    CommentTabClickListener(WeiboDetailBindTask task) {
        owner = task;
    }

    @Override
    public final void onClick(View view) {
        if (WeiboDetailPageView.getTab(owner.detailView) != 1) {
            WeiboDetailPageView.getProgressDialog(owner.detailView).show();
            WeiboDetailPageView.getHandler(owner.detailView).postDelayed(new CommentTabRevealTask(this), 500);
        }
    }
}
