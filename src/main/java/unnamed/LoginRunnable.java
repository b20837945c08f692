/*
 * Performs the login request on a background thread. It posts the password to the passport login
 * url built from AppConfig and parses the reply into a LoginResponse. On success it stores the
 * login string in AppConfig and in the "login" preferences, then closes LoginActivity. Failure
 * replies and exceptions go back to the UI thread through LoginActivity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilevio.baoyou.client1893141.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {
    final LoginClickListener listener;
    private String password;
    private String username;

    LoginRunnable(LoginClickListener loginClickListener, String usernameString, String passwordString) {
        this.listener = loginClickListener;
        this.username = usernameString;
        this.password = passwordString;
    }

    @Override
    public final void run() {
        try {
            LoginActivity activity = this.listener.loginView.activity;
            String username = this.username;
            String password = this.password;
            // The username goes in the query string and the password in the POST body, each
            // URL-encoded with the platform default charset.
            String loginURL = AppConfig.getApiUrl(activity, "") + "/passport/UserLogin." + AppConfig.format + "?u=" + URLEncoder.encode(username) + AppConfig.buildCommonParams(activity);
            LoginResponse response = new LoginResponse(ActionRequester.post(loginURL, "p=" + URLEncoder.encode(password)));
            if (response.status.success) {
                AppConfig.loginStr = response.loginStr;
                SharedPreferences.Editor preferenceStorage = this.listener.loginView.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                preferenceStorage.putString("loginstr", response.loginStr);
                preferenceStorage.putString("username", this.username);
                // Only an empty password is stored; UserInfoView shows a placeholder text when it
                // finds this empty value.
                preferenceStorage.putString("password", "");
                preferenceStorage.commit();
                // -1 is Activity.RESULT_OK, which the caller receives once finish runs.
                this.listener.loginView.activity.setResult(-1);
                this.listener.loginView.activity.finish();
                return;
            }
            LoginActivity.getHandler(this.listener.loginView.activity).post(new LoginFailureRunnable(this, response));
        } catch (Exception e) {
            LoginActivity.getHandler(this.listener.loginView.activity).post(new LoginErrorRunnable(this, e));
        }
    }
}
