/*
 * Switches the detail view to tab 2 after the delayed post from ForwardTabClickListener. It gives
 * the forward tab the title colour and the comment tab the summary colour. It then binds the list
 * to the second adapter, building it from the bind task's second page on first use and reusing it
 * afterwards. Finally it dismisses the dialog and records tab 2 as current.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

final class ForwardTabRevealTask implements Runnable {
    private ForwardTabClickListener owner;

    ForwardTabRevealTask(ForwardTabClickListener listener) {
        owner = listener;
    }

    @Override
    public final void run() {
        WeiboDetailPageView.getForwardTab(owner.owner.detailView).setTextColor(owner.owner.detailView.getResources().getColor(R.color.listtitlecolor));
        WeiboDetailPageView.getCommentTab(owner.owner.detailView).setTextColor(owner.owner.detailView.getResources().getColor(R.color.listsummarycolor));
        // The adapter is built once; later switches keep the rows already appended by paging
        // instead of rebuilding from the second page.
        if (WeiboDetailPageView.getSecondAdapter(owner.owner.detailView) == null) {
            // With no second page or an empty one, no adapter is set and the list keeps whatever
            // adapter it had.
            if (!(owner.owner.data.secondPage == null || owner.owner.data.secondPage.items.size() <= 0)) {
                WeiboDetailPageView.setSecondAdapter(owner.owner.detailView, new WeiboCommentAdapter(owner.owner.detailView, owner.owner.activity, owner.owner.data.secondPage.items));
                if (owner.owner.data.secondPage.more != null) {
                    WeiboDetailPageView.getSecondAdapter(owner.owner.detailView).items.add(new CommentMoreItem(WeiboDetailPageView.getActivity(owner.owner.detailView).getString(R.string.seemore)));
                    WeiboDetailPageView.setMoreInfo(owner.owner.detailView, owner.owner.data.secondPage.more);
                }
                WeiboDetailPageView.getListView(owner.owner.detailView).setAdapter(WeiboDetailPageView.getSecondAdapter(owner.owner.detailView));
            }
        } else {
            WeiboDetailPageView.getListView(owner.owner.detailView).setAdapter(WeiboDetailPageView.getSecondAdapter(owner.owner.detailView));
            WeiboDetailPageView.setMoreInfo(owner.owner.detailView, owner.owner.data.secondPage.more);
        }
        WeiboDetailPageView.getProgressDialog(owner.owner.detailView).dismiss();
        WeiboDetailPageView.setTab(owner.owner.detailView, (byte) 2);
    }
}
