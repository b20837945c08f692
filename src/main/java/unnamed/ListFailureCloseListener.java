/*
 * Close button of the list refresh-failure dialog: finishes the list view's activity, which it
 * reaches through the dialog runnable's parent refresh task.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.CListView;

final class ListFailureCloseListener implements DialogInterface.OnClickListener {
    private ListRefreshFailure dialog;

    ListFailureCloseListener(ListRefreshFailure dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CListView.getActivity(this.dialog.parent.view).finish();
    }
}
