/*
 * Sends a username change to the server off the UI thread, then reports back through the
 * activity's handler. The new name goes in the query string and the password in the POST body. On
 * success the returned login string replaces the one in AppConfig and in the "login" preferences,
 * next to the new name, and the activity closes.
 */
package unnamed;

import android.content.SharedPreferences;

import com.brilevio.baoyou.client1893141.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameTask implements Runnable
{

  ChangeUsernameTask(ChangeUsernameClickListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    try
    {
    	String password = listener.passwordField.getText().toString();
    	String newName = listener.newNameField.getText().toString();
    	ChangeUsernameActivity activity = listener.owner.activity;
      String apiUrl = AppConfig.getApiUrl(activity, "");
      // Example: with the API URL written as <api> and format "json", the URL becomes
      // "<api>/passport/UserNameEdit.json?NewUserName=<encoded name>", with the common parameters
      // appended directly after it.
      String url = (new StringBuilder(String.valueOf(apiUrl))).append("/passport/UserNameEdit.").append(AppConfig.format).append("?NewUserName=").append(URLEncoder.encode(newName)).append(AppConfig.buildCommonParams(activity)).toString();
      LoginResponse logInResponse = new LoginResponse(ActionRequester.post(url, "PassWord=" + URLEncoder.encode(password)));
      String message = logInResponse.status.message;
      // The server message is posted to the UI thread before the status is checked, so it is shown
      // on success and on failure alike.
      ChangeUsernameActivity.getHandler(listener.owner.activity).post(new ChangeUsernameMessageRunnable(this, message));
      if(logInResponse.status.success)
      {
    	  AppConfig.loginStr = logInResponse.loginStr;
    	  activity = listener.owner.activity;
    	  String name = "login";
    	  int mode = 0;
    	  SharedPreferences preferences = activity.getSharedPreferences(name, mode);
    	  SharedPreferences.Editor editor = preferences.edit();
    	  String str;
    	  str = logInResponse.loginStr;
    	  name = "loginstr";
    	  editor.putString(name, str);
    	  str = newName;
    	  name = "username";
    	  editor.putString(name, str);
    	  // commit writes synchronously on this background thread, so both values are stored
    	  // before finish runs.
    	  editor.commit();
    	  activity.finish();
      }
    }
    catch(Exception exception)
    {
      // An exception from any step above is handed to the UI thread as an error runnable instead
      // of the message runnable.
      ChangeUsernameActivity.getHandler(listener.owner.activity).post(new ChangeUsernameErrorRunnable(this, exception));
    }
  }
  
  final ChangeUsernameClickListener listener;
}
