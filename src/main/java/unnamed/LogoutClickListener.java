/*
 * Handles the user info screen's switch button, whose meaning depends on the login string captured
 * when UserInfoView was built. With an empty login string it offers a dialog to log in, register
 * manually or register automatically. Otherwise it asks the user to confirm logout, and
 * LogoutConfirmListener does the clearing.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
    private String loginStr;

    final UserInfoView parent;

    LogoutClickListener(UserInfoView parent2, UserInfoActivity userInfoActivity, String loginStr2) {
        this.parent = parent2;
        this.loginStr = loginStr2;
    }

    @Override
    public final void onClick(View v) {
        // loginStr is fixed at construction, so a login made after the view was built does not
        // change which dialog appears.
        if (this.loginStr.equals("")) {
            new AlertDialog.Builder(this.parent.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.parent.activity.getString(R.string.FirstStr)).setPositiveButton(R.string.login, new LoginDialogClickListener(this)).setNeutralButton(R.string.unautoreg, new RegisterClickListener(this)).setNegativeButton(R.string.autoreg, new AutoRegisterClickListener(this)).show();
            return;
        }
        new AlertDialog.Builder(this.parent.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring8).setPositiveButton(R.string.ensure, new LogoutConfirmListener(this)).setNegativeButton(R.string.cancel, new LogoutCancelClickListener(this)).show();
    }
}
