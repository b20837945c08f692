/*
 * Builds and shows an "About" dialog when a view is clicked. The dialog lists the saved user name
 * and several app details taken from string resources, with one confirm button and, unless the
 * activity turns it off, an account-management button. The outer adapter's activity supplies both
 * the preferences and the strings.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.brilevio.baoyou.client1893141.R;

final class AboutDialogListener implements View.OnClickListener
{
	final OptionListAdapter owner;

	AboutDialogListener(OptionListAdapter owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View view)
	{
		// The "login" preferences are the same store RegisterTask writes on a successful sign-up,
		// so the name shown is the last registered or saved user, or empty if none.
		SharedPreferences preferences = this.owner.activity
		.getSharedPreferences("login", Context.MODE_PRIVATE);
		String username = preferences.getString("username", "");
		// Each message line is a label, a full-width colon and a value, and lines are joined with
		// "\n".
		AlertDialog.Builder builder = new AlertDialog.Builder(
				this.owner.activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.about)
				.setMessage(
						this.owner.activity.getString(R.string.currentaccount)
								+ "："
								+ username
								+ "\n"
								+ this.owner.activity
										.getString(R.string.currentversion)
								+ "："
								+ this.owner.activity
										.getString(R.string.softversionshow)
								+ "\n"
								+ this.owner.activity
										.getString(R.string.publishedtime)
								+ "："
								+ this.owner.activity
										.getString(R.string.softupdatetime)
								+ "\n"
								+ this.owner.activity
										.getString(R.string.websiteaddress)
								+ "："
								+ this.owner.activity
										.getString(R.string.WebSite)
								+ "\n"
								+ this.owner.activity
										.getString(R.string.developby)
								+ "："
								+ this.owner.activity
										.getString(R.string.DevelopName)
								+ "\n"
								+ this.owner.activity
										.getString(R.string.copyrightby)
								+ "："
								+ this.owner.activity
										.getString(R.string.CopyRight))
				.setNegativeButton(R.string.ensure, new AboutConfirmListener(this));
		// The account-management button is added only while the activity's hideAccountManagement
		// flag is false, so the dialog may have one button or two.
		if (!this.owner.activity.hideAccountManagement)
			builder.setPositiveButton(R.string.accountmanagement,
					new ManageAccountClickListener(this));
		builder.show();
	}
}
