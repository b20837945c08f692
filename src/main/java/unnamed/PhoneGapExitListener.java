/*
 * Exits the app from a dialog button: it sets RESULT_OK on the PhoneGap activity, runs the
 * application's exit routine, then ends the process with System.exit(0).
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.MyApplication;
import com.brilevio.baoyou.client1893141.PhoneGap;

public final class PhoneGapExitListener implements DialogInterface.OnClickListener
{
	private PhoneGap phoneGap;
	
	public PhoneGapExitListener(PhoneGap phoneGap)
	{
		this.phoneGap = phoneGap;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		this.phoneGap.setResult(PhoneGap.RESULT_OK);
		MyApplication.instance.exitApp();
		// System.exit stops the process right away, so nothing after exitApp runs, including
		// normal activity teardown.
		System.exit(0);
	}
}
