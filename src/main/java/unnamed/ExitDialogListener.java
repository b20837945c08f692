/*
 * Exit confirm button that takes the HtmlModeActivity directly. It sets RESULT_OK, calls
 * MyApplication.instance.exitApp(), and then terminates the process with System.exit(0), so
 * nothing further in the app runs.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.HtmlModeActivity;
import com.brilevio.baoyou.client1893141.MyApplication;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
	public ExitDialogListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
		activity.setResult(HtmlModeActivity.RESULT_OK);
		
		MyApplication.instance.exitApp();
		System.exit(0);
	}

	private HtmlModeActivity activity;
}
