/*
 * Retry button of the list refresh-failure dialog: starts the list view's load task on a new
 * thread. Unlike the gallery retry, it shows no progress dialog first.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.CListView;

final class ListFailureRetryListener implements DialogInterface.OnClickListener {
    private ListRefreshFailure dialog;

    ListFailureRetryListener(ListRefreshFailure dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Thread thread = new Thread(CListView.getLoadTask(this.dialog.parent.view));
        thread.start();
    }
}
