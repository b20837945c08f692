/*
 * Handles the login choice in the dialog that LogoutClickListener shows when no one is logged in.
 * It opens LoginActivity with the isExtends extra set to true, then finishes the user info
 * activity, reached through parent.parent.activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.brilevio.baoyou.client1893141.LoginActivity;

final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    private LogoutClickListener parent;

    LoginDialogClickListener(LogoutClickListener parent2) {
        this.parent = parent2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent loginIntent = new Intent();
        loginIntent.setClass(this.parent.parent.activity, LoginActivity.class);
        loginIntent.putExtra("isExtends", true);
        this.parent.parent.activity.startActivity(loginIntent);
        this.parent.parent.activity.finish();
    }
}
