package unnamed;

import android.content.DialogInterface;

/**
 * Auto-registers a new account from the user info screen's prompt.
 */
final class AutoRegisterClickListener implements DialogInterface.OnClickListener {
    private LogoutClickListener parent;

    AutoRegisterClickListener(LogoutClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new AutoRegisterTask(this.parent.parent.activity).execute();
    }
}
