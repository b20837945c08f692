/*
 * Registers a new user with the server and, on success, stores the login token and finishes the
 * registration screen. The user name and optional phone and email go in the UserReg URL, while the
 * password goes in the POST body. The server's answer is read as a LoginResponse: success saves
 * loginStr both in AppConfig and in the "login" preferences, and refusal or any exception shows a
 * toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.brilevio.baoyou.client1893141.R;

import java.net.URLEncoder;

final class RegisterTask implements Runnable
{
	private RegisterSubmitClickListener clickListener;
	private String userName;
	private String password;
	private String phone;
	private String email;
	
	RegisterTask(RegisterSubmitClickListener parent,
			String userName, String password,
			String phone, String email)
	{
		this.clickListener = parent;
		this.userName = userName;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}
	
	@Override
	public final void run()
	{
		try
		{
			// The single-argument URLEncoder.encode encodes with the platform default charset.
			String strUserRegUrl = AppConfig.getApiUrl(clickListener.parent.activity, 
					"") + "/passport/UserReg." + 
					AppConfig.format + "?UserName=" + 
    		URLEncoder.encode(this.userName) + 
    		AppConfig.buildCommonParams(clickListener.parent.activity);
    		// Phone and email are added only when non-null and non-empty, so blank fields never
    		// send empty parameters.
    		if(phone != null && !phone.equals(""))
    		{
    			strUserRegUrl += "&UserPhone=" + URLEncoder.encode(phone);
    		}
    		if(email != null && !email.equals(""))
    		{
    			strUserRegUrl += "&UserEmail=" + URLEncoder.encode(email);
    		}
    		LoginResponse loginResp = new LoginResponse(ActionRequester.post(
    				strUserRegUrl, 
    				"PassWord=" + URLEncoder.encode(this.password)));
    		
    		if(loginResp.status.success == true)
    		{
    			// AppConfig.loginStr is set for the running process, and the preferences keep the
    			// token across restarts.
    			AppConfig.loginStr = loginResp.loginStr;
				SharedPreferences data = clickListener.parent.activity.
				getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = data.edit();
				editor.putString("loginstr", loginResp.loginStr);
				editor.putString("username", this.userName);
				// The password is stored as an empty string, so only the token and user name
				// persist.
				editor.putString("password", "");
				editor.commit();
					
				this.clickListener.parent.activity.setResult(Activity.RESULT_OK);
				this.clickListener.parent.activity.finish();
    		}
    		else
    		{
    			// a refusal, such as a name already taken, shows the server's message
    			this.clickListener.parent.activity.runOnUiThread(() -> Toast.makeText(this.clickListener.parent.activity,
    					loginResp.status.message, Toast.LENGTH_LONG).show());
    		}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			// Toasts go through runOnUiThread so they appear on the UI thread whichever thread
			// runs this task.
			this.clickListener.parent.activity.runOnUiThread(() -> Toast.makeText(this.clickListener.parent.activity,
					this.clickListener.parent.activity.getString(R.string.wrong) + ": " + ex.getMessage(), Toast.LENGTH_LONG).show());
		}
	}
}
