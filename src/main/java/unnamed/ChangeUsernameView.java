/*
 * Builds the change-username screen. It inflates the cname layout into itself first, so that the
 * cpwd and newname fields and the confirm view can be found. The confirm view is wired to a
 * ChangeUsernameClickListener holding those fields, and the activity's title is set last.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.ChangeUsernameActivity;
import com.brilevio.baoyou.client1893141.R;

public final class ChangeUsernameView extends RelativeLayout {
	final ChangeUsernameActivity activity;
	
	public ChangeUsernameView(ChangeUsernameActivity activity, Context context) {
		super(context);
		
		this.activity = activity;
		
		LayoutInflater.from(context).inflate(R.layout.cname, this);
		
		EditText oldPasswordField = (EditText) findViewById(R.id.cpwd);
		EditText newUsernameField = (EditText) findViewById(R.id.newname);
		
		TextView confirmButton = (TextView) findViewById(R.id.mnameconfirm);
		confirmButton.setOnClickListener(new ChangeUsernameClickListener(this, activity, oldPasswordField, newUsernameField));
		
		activity.setTitleAndList(getResources().getString(R.string.changeusername), null);
	}
}
