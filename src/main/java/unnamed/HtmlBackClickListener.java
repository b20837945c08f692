/*
 * Back button for an HtmlModeActivity. It steps the WebView back when it can. At the start of its
 * history, it shows an exit prompt whose buttons are GoBackExitConfirmListener and
 * GoBackExitCancelListener, and those listeners reach the activity through the package-visible
 * field.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.brilevio.baoyou.client1893141.HtmlModeActivity;
import com.brilevio.baoyou.client1893141.R;

public final class HtmlBackClickListener implements View.OnClickListener {
	public HtmlBackClickListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if(activity.webView.canGoBack()) {
			activity.webView.goBack();
		}
		else {
			new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring5)
					.setPositiveButton(R.string.ensure, new GoBackExitConfirmListener(this))
					.setNegativeButton(R.string.cancel, new GoBackExitCancelListener(this)).show();
		}
	}
	
	final HtmlModeActivity activity;
}
