/*
 * Forward button click. Moves the embedded WebView one page forward, and does nothing when its
 * history has no forward entry.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.InnerWebView;

public final class InnerWebViewForwardListener implements
		android.view.View.OnClickListener {
	public InnerWebViewForwardListener(InnerWebView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		if (InnerWebView.getWebView(this.view).canGoForward()) {
			InnerWebView.getWebView(this.view).goForward();
		}
	}

	private InnerWebView view;
}
