/*
 * Login button handler that reads the username and password fields and trims both. When neither is
 * empty, it hands them to a LoginRunnable on a new thread so the network call stays off the UI
 * thread; empty input is ignored without any message.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.brilevio.baoyou.client1893141.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
    private EditText passwordField;
    private EditText usernameField;

    /**
     * Kept so LoginRunnable can reach the LoginActivity through loginView.activity.
     */
    final LoginView loginView;

    LoginClickListener(LoginView loginView, LoginActivity activity, EditText usernameField, EditText passwordField) {
        this.loginView = loginView;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public final void onClick(View v) {
        String usernameFieldString = this.usernameField.getText().toString().trim();
        String passwordFieldString = this.passwordField.getText().toString().trim();
        if (!(usernameFieldString == null || passwordFieldString == null || usernameFieldString.equals("") || passwordFieldString.equals(""))) {
            // 用线程处理登录
            new Thread(new LoginRunnable(this, usernameFieldString, passwordFieldString)).start();
        }
    }
}
