/*
 * Builds the change-password screen. It inflates the cpwd layout into itself before any
 * findViewById call, because those views exist only after inflation. It then wires the confirm
 * view to a PasswordConfirmListener holding both password fields, and finally sets the activity's
 * title.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.ChangePasswordActivity;
import com.brilevio.baoyou.client1893141.R;

public final class ChangePasswordView extends RelativeLayout {
	/**
	 * Package-visible: PasswordChangeRunnable reaches the activity through here to post results
	 * and finish it.
	 */
	final ChangePasswordActivity activity;
	
	public ChangePasswordView(ChangePasswordActivity activity, Context context) {
		super(context);
		
		this.activity = activity;
		
		LayoutInflater.from(context).inflate(R.layout.cpwd, this);
		
		EditText oldPasswordField = (EditText) findViewById(R.id.oldpwd);
		EditText newPasswordField = (EditText) findViewById(R.id.newpwd);
		
		TextView confirmButton = (TextView) findViewById(R.id.mpwdconfirm);
		confirmButton.setOnClickListener(new PasswordConfirmListener(this, activity, oldPasswordField, newPasswordField));
		
		activity.setTitleAndList(getResources().getString(R.string.changepassword), null);
	}
}
