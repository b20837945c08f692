/*
 * Builds the user info screen from the "login" preferences, showing the stored username and
 * password and replacing an empty password with the messagestring7 text. When the stored login
 * string is empty, the switch button is relabelled with the reg string. Either way, the button
 * gets a LogoutClickListener holding that login string, which decides whether a click offers login
 * or logout.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
    final UserInfoActivity activity;

    public UserInfoView(UserInfoActivity userInfoActivity, Context context) {
        super(context);
        this.activity = userInfoActivity;
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cuser, this);
        userInfoActivity.setTitleAndList(getResources().getString(R.string.userinfo), null);
        SharedPreferences preferenceStorage = userInfoActivity.getSharedPreferences("login", Context.MODE_PRIVATE);
        String username = preferenceStorage.getString("username", "");
        // Both lookups default to empty, so a user who has never logged in sees an empty username.
        // LoginRunnable stores the password as empty, so the placeholder text appears after a
        // login too.
        String password = preferenceStorage.getString("password", "");
        ((TextView) (findViewById(R.id.cusertxt))).setText(userInfoActivity.getString(R.string.currentuser) + "：" + username);
        TextView cpswtxtTextView = (TextView) (findViewById(R.id.cpswtxt));
        StringBuilder sb = new StringBuilder();
        String str = userInfoActivity.getString(R.string.currentpassword) + "：";
        if ("".equals(password)) {
            password = userInfoActivity.getString(R.string.messagestring7);
        }
        cpswtxtTextView.setText(sb.append(str).append(password).toString());
        TextView btnSwitch = (TextView) (findViewById(R.id.userlogout));
        String loginStr = userInfoActivity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        if (loginStr.equals("")) {
            btnSwitch.setText(getResources().getString(R.string.reg));
        }
        btnSwitch.setOnClickListener(new LogoutClickListener(this, userInfoActivity, loginStr));
    }
}
