/*
 * Carries out a confirmed logout. It clears the login string in AppConfig along with the stored
 * login string, username and password, and sets result 1 on the user info activity. It then resets
 * the "TSID" and "haveSend" entries in the settings file through PreferenceStore and finishes the
 * activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    private LogoutClickListener parent;

    LogoutConfirmListener(LogoutClickListener parent2) {
        this.parent = parent2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppConfig.loginStr = "";
        SharedPreferences.Editor preferenceStorage = this.parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        preferenceStorage.putString("loginstr", "");
        preferenceStorage.putString("username", "");
        preferenceStorage.putString("password", "");
        preferenceStorage.commit();
        // setResult must come before finish for the caller to receive 1.
        this.parent.parent.activity.setResult(1);
        PreferenceStore preferenceStorage1 = new PreferenceStore(this.parent.parent.activity.getBaseContext().getSharedPreferences("com.brilevio.baoyou.client1893141_preferences", Context.MODE_PRIVATE));
        preferenceStorage1.putString("TSID", "");
        preferenceStorage1.putBoolean("haveSend", false);
        this.parent.parent.activity.finish();
    }
}
