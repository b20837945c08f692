/*
 * Handles a choice in a dialog built for a failed result. An index inside the result's actions
 * launches that action. The index just past them reruns the view's load task on a new thread,
 * unless the result forbids a retry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

public final class WeiboDetailMenuClickListener implements DialogInterface.OnClickListener {

    private WeiboDetailPageView detailView;
    private ActionResult detail;
    private Context context;
    private CharSequence[] items;

    public WeiboDetailMenuClickListener(WeiboDetailPageView view, ActionResult actionResult, Context ctx, CharSequence[] sequences) {
        detailView = view;
        detail = actionResult;
        context = ctx;
        items = sequences;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // For example, with two actions, choices 0 and 1 launch them and choice 2 retries.
        if (i < detail.actions.size()) {
            ActionItem item = (ActionItem) detail.actions.get(i);
            ActionLauncher.launch(context, item, null);
        } else if (i == detail.actions.size() && !detail.noRetry) {
            new Thread(WeiboDetailPageView.getLoadTask(detailView)).start();
        } else {
            CharSequence[] options = items;
        }
    }
}
