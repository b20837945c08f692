package unnamed;

import android.view.View;
import android.widget.EditText;

import com.brilevio.baoyou.client1893141.ChangeUsernameActivity;

/**
 * Starts the username change off the UI thread. The activity argument is not kept.
 */
final class ChangeUsernameClickListener implements View.OnClickListener {
	final ChangeUsernameView owner;
	final EditText passwordField;
	final EditText newNameField;

	ChangeUsernameClickListener(ChangeUsernameView paramChangeUsernameView, ChangeUsernameActivity paramChangeUsernameActivity, EditText paramEditText1, EditText paramEditText2) {
		owner = paramChangeUsernameView;
		passwordField = paramEditText1;
		newNameField = paramEditText2;
	}
  
	/**
	 * Every click starts a new thread, so repeated clicks send repeated requests.
	 */
	public final void onClick(View paramView) {
		new Thread(new ChangeUsernameTask(this)).start();
	}
}
