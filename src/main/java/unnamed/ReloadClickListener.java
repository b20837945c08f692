/*
 * Reloads the current page of the activity's WebView on each click.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.HtmlModeActivity;

public final class ReloadClickListener implements View.OnClickListener {
	public ReloadClickListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.webView.reload();
	}

	private HtmlModeActivity activity;
}
