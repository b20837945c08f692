/*
 * On a submit click, reads the four form fields trimmed and, when name and password are both
 * non-empty, starts a RegisterTask on a new thread with them.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.brilevio.baoyou.client1893141.RegActivity;

final class RegisterSubmitClickListener implements View.OnClickListener
{
	final RegisterView parent;
	private EditText nameField;
	private EditText passwordField;
	private EditText phoneField;
	private EditText mailField;
	
	/**
	 * The activity argument is not stored.
	 */
	RegisterSubmitClickListener(RegisterView parent, RegActivity activity,
			EditText nameField, EditText pwdField, EditText phoneField, EditText mailField)
	{
		this.parent = parent;
		this.nameField = nameField;
		this.passwordField = pwdField;
		this.phoneField = phoneField;
		this.mailField = mailField;
	}
	
	@Override
	public final void onClick(View view)
	{
		String userName = this.nameField.getText().toString().trim();
        String pwd = this.passwordField.getText().toString().trim();
        String phone = this.phoneField.getText().toString().trim();
        String mail = this.mailField.getText().toString().trim();
        // An empty name or password, including one of only spaces, makes the click do nothing and
        // shows no message; phone and mail may be empty.
        if (userName == null || pwd == null || userName.equals("") || pwd.equals("")) 
        {
        } 
        else 
        {
        	new Thread(new RegisterTask(this, 
        			userName, pwd, phone, mail)).start();
        }
	}
}
