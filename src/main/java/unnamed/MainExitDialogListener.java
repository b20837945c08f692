/*
 * Dialog button handler that exits the app whichever button was pressed: it sets RESULT_OK on the
 * main activity, calls exitApp, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.MyApplication;
import com.brilevio.baoyou.client1893141.main;

public final class MainExitDialogListener implements DialogInterface.OnClickListener
{
	private main activity;
	
	public MainExitDialogListener(main activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		this.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitApp();
		System.exit(0);
	}
}
