/*
 * Runs on the handler after a successful page fetch and splices the fetched rows into the list of
 * whichever tab is current. For that tab it removes the adapter's last row and appends each
 * fetched item. It re-adds a "see more" row and advances that tab's page counter only when the
 * result reports more, then notifies the adapter. The progress dialog is dismissed afterwards
 * whether the page was empty, the tab matched neither case, or the splice threw and was caught.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

import java.util.Iterator;

final class CommentListAppendTask implements Runnable {
    /**
     * Load task whose detailView is read; the fetch result used here was stored on that view by
     * the load task before this was posted.
     */
    private WeiboDetailLoadTask owner;

    CommentListAppendTask(WeiboDetailLoadTask task) {
        owner = task;
    }

    @Override
    public final void run() {
        Iterator it;
        switch (WeiboDetailPageView.getTab(owner.detailView)) {
            case 1:
                // An empty page changes nothing: the old "see more" row stays and the page counter
                // is not advanced.
                if (WeiboDetailPageView.getResult(owner.detailView).comments.items.size() > 0) {
                    try {
                        // Drop the trailing "see more" row before appending the new page.
                        WeiboDetailPageView.getFirstAdapter(owner.detailView).items.remove(WeiboDetailPageView.getFirstAdapter(owner.detailView).getCount() - 1);
                        // Fetched items go after the rows already shown, in the order the result
                        // lists them.
                        it = WeiboDetailPageView.getResult(owner.detailView).comments.items.iterator();
                        while (it.hasNext()) {
                            WeiboDetailPageView.getFirstAdapter(owner.detailView).items.add((WeiboCommentItem) it.next());
                        }
                        // With no further page, no "see more" row is re-added, so the list ends on
                        // the last real item and the counter keeps its value.
                        if (WeiboDetailPageView.getResult(owner.detailView).comments.more != null) {
                            WeiboDetailPageView.getFirstAdapter(owner.detailView).items.add(new CommentMoreItem(WeiboDetailPageView.getActivity(owner.detailView).getString(R.string.seemore)));
                            // The counter becomes the fetched count plus one. For example,
                            // page 2 sets it to 3.
                            WeiboDetailPageView.setPage(owner.detailView, WeiboDetailPageView.getResult(owner.detailView).page + 1);
                        }
                        // The adapter's list was changed in place, so the ListView must be told to
                        // redraw.
                        WeiboDetailPageView.getFirstAdapter(owner.detailView).notifyDataSetChanged();
                        break;
                    } catch (Exception ex) {
                        // A failure during the splice is only logged; the break still reaches the
                        // dialog dismissal below.
                        ex.printStackTrace();
                        break;
                    }
                }
                break;
            case 2:
                if (WeiboDetailPageView.getResult(owner.detailView).comments.items.size() > 0) {
                    try {
                        // Same splice as tab 1, but on the second adapter and the second page
                        // counter.
                        WeiboDetailPageView.getSecondAdapter(owner.detailView).items.remove(WeiboDetailPageView.getSecondAdapter(owner.detailView).getCount() - 1);
                        it = WeiboDetailPageView.getResult(owner.detailView).comments.items.iterator();
                        while (it.hasNext()) {
                            WeiboDetailPageView.getSecondAdapter(owner.detailView).items.add((WeiboCommentItem) it.next());
                        }
                        if (WeiboDetailPageView.getResult(owner.detailView).comments.more != null) {
                            WeiboDetailPageView.getSecondAdapter(owner.detailView).items.add(new CommentMoreItem(WeiboDetailPageView.getActivity(owner.detailView).getString(R.string.seemore)));
                            WeiboDetailPageView.setSecondPage(owner.detailView, WeiboDetailPageView.getResult(owner.detailView).page + 1);
                        }
                        WeiboDetailPageView.getSecondAdapter(owner.detailView).notifyDataSetChanged();
                        break;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        break;
                    }
                }
                break;
        }
        WeiboDetailPageView.getProgressDialog(owner.detailView).dismiss();
    }
}
