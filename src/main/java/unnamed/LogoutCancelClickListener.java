package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the logout prompt: the login stays and the dialog closes.
 */
final class LogoutCancelClickListener implements DialogInterface.OnClickListener {
    private LogoutClickListener parent;

    LogoutCancelClickListener(LogoutClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
