/*
 * Requests an automatic account registration off the main thread and, on success, completes the
 * login on the UI thread. autoRegister fills the success flag, the dialog title and the parsed
 * response while in the background. onPostExecute reads those same fields after doInBackground has
 * finished, so it depends on the task having run first.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.main;

public final class AutoRegisterTask extends AsyncTask {
    /**
     * Stays false unless a response was parsed and reported success, so a request or parse
     * exception skips the whole success branch.
     */
    private boolean success = false;
	private Context context;
	private String title;
	private LoginResponse loginResult;

    public AutoRegisterTask(Context context) {
        this.context=context;
    }

    private boolean autoRegister(Context context) {
        try {
            String url=AppConfig.getApiUrl(context,"");
            // The registration path goes on the configured API base, followed by the device name
            // query parameter and the shared common parameters.
            url+="/passport/UserRegAuto."+AppConfig.format+"?DevName="+context.getString(R.string.DevName)+AppConfig.buildCommonParams(context);
            String json=ActionRequester.request(context,url,0,false,true);
            loginResult=new LoginResponse(json);
            success=loginResult.status.success;
            title=loginResult.status.message;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return success;
    }

    @Override
    protected final Object doInBackground(Object... objects) {
        return autoRegister(context);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        if (success) {
            AppConfig.loginStr=loginResult.loginStr;
            String password=loginResult.password;
            // The credentials dialog appears only when the AutoReg string resource is empty;
            // saving and the login step happen either way.
            if (context.getString(R.string.AutoReg).equals(""))
                new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(title).setMessage((new StringBuilder()).append(context.getString(R.string.autoreg)).append("：\n")
                        .append("\n").append(context.getString(R.string.username)).append("：").append(loginResult.username).append(context.getString(R.string.password)).append("：").append(password).append("\n\n")
                        .append(context.getString(R.string.messagestring5)).toString()).show();

            SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
            editor.putString("loginstr", loginResult.loginStr);
            editor.putString("username", loginResult.username);
            editor.putString("password", password);
            // commit writes synchronously, so the stored login is already persisted when
            // onLoginSuccess runs.
            editor.commit();
            main.loggedIn = true;
            ApiHelper.printDebug("reg success");
            main.onLoginSuccess(context);
        }
        super.onPostExecute(obj);
    }
}
