/*
 * Dialog button listener whose only action is to set the given HtmlModeActivity's result to
 * RESULT_CANCELED; it does not finish the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.HtmlModeActivity;

public final class CancelResultListener implements DialogInterface.OnClickListener {
	public CancelResultListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setResult(HtmlModeActivity.RESULT_CANCELED);
	}
	
	private HtmlModeActivity activity;
}
