/*
 * On each click, steps the activity's WebView forward one history entry; when there is no forward
 * entry, the click does nothing.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.HtmlModeActivity;

public final class ForwardClickListener implements View.OnClickListener {
	public ForwardClickListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if(activity.webView.canGoForward()) {
			activity.webView.goForward();
		}
	}

	private HtmlModeActivity activity;
}
