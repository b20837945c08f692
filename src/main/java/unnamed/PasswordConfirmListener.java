/*
 * Click listener for the change-password confirm view. It runs PasswordChangeRunnable on a new
 * thread, so the network request does not run on the clicking thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.brilevio.baoyou.client1893141.ChangePasswordActivity;

final class PasswordConfirmListener implements View.OnClickListener {
	final EditText oldPasswordField;
	final EditText newPasswordField;
	
	PasswordConfirmListener(ChangePasswordView owner, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField) {
		this.owner = owner;
		this.oldPasswordField = oldPasswordField;
		this.newPasswordField = newPasswordField;
	}
	
	@Override
	public final void onClick(View view) {
		// Each click starts its own thread, so repeated taps send repeated requests.
		new Thread(new PasswordChangeRunnable(this)).start();
	}

	final ChangePasswordView owner;
}
