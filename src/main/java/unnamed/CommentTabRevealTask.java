/*
 * Switches the detail view to tab 1 after the delayed post from CommentTabClickListener. It gives
 * the comment tab the title colour and the forward tab the summary colour. It then binds the list
 * to the first adapter, building it from the bind task's first page on first use and reusing it
 * afterwards. Finally it dismisses the dialog and records tab 1 as current.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

final class CommentTabRevealTask implements Runnable {
    private CommentTabClickListener owner;

    CommentTabRevealTask(CommentTabClickListener listener) {
        owner = listener;
    }

    @Override
    public final void run() {
        WeiboDetailPageView.getCommentTab(owner.owner.detailView).setTextColor(owner.owner.detailView.getResources().getColor(R.color.listtitlecolor));
        WeiboDetailPageView.getForwardTab(owner.owner.detailView).setTextColor(owner.owner.detailView.getResources().getColor(R.color.listsummarycolor));
        // The adapter is built once; later switches keep the rows already appended by paging
        // instead of rebuilding from the first page.
        if (WeiboDetailPageView.getFirstAdapter(owner.owner.detailView) == null) {
            // With no first page or an empty one, no adapter is set and the list keeps whatever
            // adapter it had.
            if (!(owner.owner.data.firstPage == null || owner.owner.data.firstPage.items.size() <= 0)) {
                WeiboDetailPageView.setFirstAdapter(owner.owner.detailView, new WeiboCommentAdapter(owner.owner.detailView, owner.owner.activity, owner.owner.data.firstPage.items));
                if (owner.owner.data.firstPage.more != null) {
                    WeiboDetailPageView.getFirstAdapter(owner.owner.detailView).items.add(new CommentMoreItem(WeiboDetailPageView.getActivity(owner.owner.detailView).getString(R.string.seemore)));
                    WeiboDetailPageView.setMoreInfo(owner.owner.detailView, owner.owner.data.firstPage.more);
                }
                WeiboDetailPageView.getListView(owner.owner.detailView).setAdapter(WeiboDetailPageView.getFirstAdapter(owner.owner.detailView));
            }
        } else {
            WeiboDetailPageView.getListView(owner.owner.detailView).setAdapter(WeiboDetailPageView.getFirstAdapter(owner.owner.detailView));
            WeiboDetailPageView.setMoreInfo(owner.owner.detailView, owner.owner.data.firstPage.more);
        }
        WeiboDetailPageView.getProgressDialog(owner.owner.detailView).dismiss();
        WeiboDetailPageView.setTab(owner.owner.detailView, (byte) 1);
    }
}
