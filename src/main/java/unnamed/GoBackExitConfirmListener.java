/*
 * Confirm button of the exit prompt opened from HtmlBackClickListener: marks the activity's result
 * as OK, then shuts the whole app down.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.MyApplication;

final class GoBackExitConfirmListener implements DialogInterface.OnClickListener {
	private HtmlBackClickListener owner;
	
	GoBackExitConfirmListener(HtmlBackClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.setResult(Activity.RESULT_OK);
		// exitApp runs first because System.exit(0) ends the process and nothing after it runs.
		MyApplication.instance.exitApp();
		System.exit(0);
	}
}
