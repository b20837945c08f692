/*
 * Builds the login screen by inflating the login layout into this RelativeLayout. It wires the
 * login button to a LoginClickListener holding the username and password fields, and sets the
 * activity title to the userlogin string with no list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.LoginActivity;
import com.brilevio.baoyou.client1893141.R;

public final class LoginView extends RelativeLayout {
    /**
     * Read by LoginRunnable to store results and to finish the activity.
     */
    final LoginActivity activity;

    public LoginView(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.login, this);
        EditText usernameEdit = (EditText) findViewById(R.id.username);
        EditText passwordEdit = (EditText) findViewById(R.id.password);
        ((TextView) (findViewById(R.id.login))).setOnClickListener(new LoginClickListener(this, activity, usernameEdit, passwordEdit));
        activity.setTitleAndList(getResources().getString(R.string.userlogin), null);
    }
}
