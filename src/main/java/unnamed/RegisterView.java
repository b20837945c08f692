/*
 * Builds the registration form by inflating the userreg layout into itself and connecting its
 * submit button to a RegisterSubmitClickListener that holds the four input fields. It also sets
 * the activity's title to the "register new user" string with no list.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.RegActivity;

public final class RegisterView extends RelativeLayout
{
	final RegActivity activity;
	
	public RegisterView(RegActivity activity,
			Context context)
	{
		super(context);
		this.activity = activity;
		// The layout must be inflated into this view before the findViewById calls below, or they
		// return null.
		inflate(context, R.layout.userreg, this);
		EditText nameField = (EditText) this.findViewById(R.id.regname);
        EditText passwordField = (EditText) this.findViewById(R.id.regpassword);
        EditText phoneField = (EditText) this.findViewById(R.id.regphone);
        EditText mailField = (EditText) this.findViewById(R.id.regmail);
        TextView registerButton = (TextView)this.findViewById(R.id.reg);
        registerButton.setOnClickListener(new RegisterSubmitClickListener(this, activity,
        		nameField, passwordField, phoneField, mailField));
        // Passing null leaves the activity with a title but no list.
        activity.setTitleAndList(getResources().getString(R.string.regnewuser), null);
	}
}
