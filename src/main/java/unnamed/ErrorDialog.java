/*
 * Shows a dialog carrying the caught exception's message. The user can retry loading through
 * ErrorDialogRetryListener or close the app through CloseAppClickListener, and each listener
 * receives this object.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.baoyou.client1893141.R;

final class ErrorDialog implements Runnable {
    private Exception exception;
    /**
     * Package-visible so the retry listener can reach the activity through it.
     */
    final StartUpLoader loader;

    ErrorDialog(final StartUpLoader loader, final Exception exception) {
        this.loader = loader;
        this.exception = exception;
    }

    @Override public final void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.loader.activity);
        builder.setIcon(R.drawable.icon32x32);
        builder.setTitle(R.string.prompt);
        builder.setMessage(this.exception.getMessage());
        builder.setPositiveButton(R.string.retry, new ErrorDialogRetryListener(this));
        builder.setNegativeButton(R.string.closeapp, new CloseAppClickListener(this));
        builder.show();
    }
}
