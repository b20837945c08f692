/*
 * Sets RESULT_CANCELED on the PhoneGap activity when a dialog button is pressed; it does not
 * finish the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.PhoneGap;

public final class PhoneGapCancelListener implements DialogInterface.OnClickListener
{
	private PhoneGap phoneGap;
	
	public PhoneGapCancelListener(PhoneGap phoneGap)
	{
		this.phoneGap = phoneGap;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		phoneGap.setResult(PhoneGap.RESULT_CANCELED);
	}
}
