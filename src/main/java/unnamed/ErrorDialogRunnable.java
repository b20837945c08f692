/*
 * Shows a prompt dialog with an exception's message and two choices, retry or close the app. Both
 * button listeners receive this runnable and reach the activity through host.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.baoyou.client1893141.R;

final class ErrorDialogRunnable implements Runnable {
    final StartUpLoader host;
    private Exception error;

    ErrorDialogRunnable(StartUpLoader host, Exception error) {
        this.host = host;
        this.error = error;
    }

    @Override
    public final void run() {
        (new AlertDialog.Builder(host.activity))
                .setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt)
                .setMessage(error.getMessage())
                .setPositiveButton(R.string.retry, new RetryClickListener(this))
                .setNegativeButton(R.string.closeapp, new CloseAppClickListener(this))
                .show();
    }
}
