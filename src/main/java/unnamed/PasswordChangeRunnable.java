/*
 * Background job behind the change-password button. It reads both fields and posts them
 * URL-encoded as a form body to the passport UserPswEdit endpoint, then reports the server's
 * message on the activity's handler. On success, it empties the saved password in the login
 * preferences and finishes the activity. Any exception is reported through PasswordErrorRunnable
 * instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilevio.baoyou.client1893141.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeRunnable implements Runnable {
	PasswordChangeRunnable(PasswordConfirmListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			String oldPasswordText = owner.oldPasswordField.getText().toString();
			String newPasswordText = owner.newPasswordField.getText().toString();
			
			final ChangePasswordActivity activity = owner.owner.activity;
			
			String url = AppConfig.getApiUrl(activity, "") + "/passport/UserPswEdit." + AppConfig.format + "?" + AppConfig.buildCommonParams(activity);
			HttpResponse response = new HttpResponse(ActionRequester.post(url, "OldPassWord=" + URLEncoder.encode(oldPasswordText)
					     + "&NewPassWord=" + URLEncoder.encode(newPasswordText)));
			String message = response.result.message;
			// Posted before the success check, so the server message is shown whether or not the
			// change succeeded.
			ChangePasswordActivity.getHandler(owner.owner.activity).post(new PasswordResultRunnable(this, message));
			
			// after a successful change the saved password is cleared
			if(response.result.success) {
				SharedPreferences login = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor login_editor = login.edit();
				
				login_editor.putString("password", "");
				login_editor.commit();
				
				owner.owner.activity.finish();
			}
		}
		catch(Exception e) {
			// Every exception, including network and parsing failures, is reported through the
			// same handler.
			ChangePasswordActivity.getHandler(owner.owner.activity).post(new PasswordErrorRunnable(this, e));
		}
	}
	
	final PasswordConfirmListener owner;
}
