/*
 * Opens the account-management screen from the About dialog's positive button, reaching the
 * activity through the About listener's adapter owner.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.brilevio.baoyou.client1893141.ManageAccountActivity;

final class ManageAccountClickListener implements DialogInterface.OnClickListener
{
	private AboutDialogListener owner;
	
	ManageAccountClickListener(AboutDialogListener owner)
	{
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog,
			int which)
	{
		Intent intent = new Intent(this.owner.owner.activity,
				ManageAccountActivity.class);
		// The "isExtends" flag is set to true for every launch from this dialog.
		intent.putExtra("isExtends", true);
		this.owner.owner.activity.startActivity(intent);
	}
}
