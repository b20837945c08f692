/*
 * Holds the password and new-name fields of the change-username view and, on each click, starts a
 * fresh background thread running ChangeUsernameTask, which reads those fields itself.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.brilevio.baoyou.client1893141.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener {
	final ChangeUsernameView owner;
	final EditText passwordField;
	final EditText newNameField;

	/**
	 * The activity argument is not stored; the task reaches the activity through owner.
	 */
	ChangeUsernameClickListener(ChangeUsernameView owner, ChangeUsernameActivity activity, EditText passwordField, EditText newNameField) {
		this.owner = owner;
		this.passwordField = passwordField;
		this.newNameField = newNameField;
	}
  
	public final void onClick(View view) {
		new Thread(new ChangeUsernameTask(this)).start();
	}
}
