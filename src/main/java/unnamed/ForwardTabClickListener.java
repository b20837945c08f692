/*
 * Handles taps on the forward tab: unless tab 2 is already current, it shows the progress dialog
 * and schedules ForwardTabRevealTask on the view's handler 500 ms later.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

final class ForwardTabClickListener implements View.OnClickListener {
    final WeiboDetailBindTask owner;

    ForwardTabClickListener(WeiboDetailBindTask task) {
        owner = task;
    }

    @Override
    public final void onClick(View view) {
        if (WeiboDetailPageView.getTab(owner.detailView) != 2) {
            WeiboDetailPageView.getProgressDialog(owner.detailView).show();
            WeiboDetailPageView.getHandler(owner.detailView).postDelayed(new ForwardTabRevealTask(this), 500);
        }
    }
}
