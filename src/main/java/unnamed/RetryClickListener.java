/*
 * Retry handler for the startup error dialog: flags the activity as loading, then starts a new
 * thread running the activity's content-loading runnable, so the retry stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.main;

final class RetryClickListener implements DialogInterface.OnClickListener {
    private ErrorDialogRunnable owner;

    RetryClickListener(ErrorDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ApiHelper.printDebug("loadContent Start 4");
        main.setLoading(owner.host.activity, true);
        (new Thread(main.getLoadContentRunnable(owner.host.activity))).start();
    }
}
