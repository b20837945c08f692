/*
 * Reload button click. Reloads the current page in the InnerWebView's web view; the clicked view
 * argument is not used.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.InnerWebView;

public final class InnerWebViewReloadListener implements
		android.view.View.OnClickListener {
	public InnerWebViewReloadListener(InnerWebView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		InnerWebView.getWebView(this.view).reload();
	}

	private InnerWebView view;
}
