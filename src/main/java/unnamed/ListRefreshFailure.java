/*
 * Posted by the list refresh task when loading throws. It shows an alert titled with the prompt
 * string and carrying the exception's message: retry restarts the load task and close finishes the
 * activity. Errors while showing the dialog are swallowed.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListView;

final class ListRefreshFailure implements Runnable {
    /**
     * Read by both button listeners to reach the list view.
     */
    final ListRefreshTask parent;
    private Exception error;

    ListRefreshFailure(ListRefreshTask parent, Exception error) {
        this.parent = parent;
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(CListView.getActivity(this.parent.view))
                    .setIcon(R.drawable.icon32x32)
                    .setTitle(R.string.prompt)
                    .setMessage(this.error.getMessage())
                    .setPositiveButton(R.string.retry, new ListFailureRetryListener(this))
                    .setNegativeButton(R.string.close, new ListFailureCloseListener(this))
                    .show();
        } catch (Exception e) {
        }

    }
}
