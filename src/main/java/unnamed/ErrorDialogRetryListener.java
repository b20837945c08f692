/*
 * Handles the error dialog's retry button: it turns the loading state back on, then starts the
 * activity's content-loading runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.main;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
    private ErrorDialog errorDialog;

    ErrorDialogRetryListener(final ErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    @Override public final void onClick(final DialogInterface dialog, final int which) {
        ApiHelper.printDebug("loadContent Start 5");
        // Set before the thread starts, so the loading state is already on while the reload runs.
        main.setLoading(this.errorDialog.loader.activity, true);
        (new Thread(main.getLoadContentRunnable(this.errorDialog.loader.activity))).start();
    }
}
