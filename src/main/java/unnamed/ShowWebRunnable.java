package unnamed;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

/**
 * Posted by LoadHtmlRunnable after a successful fetch; shows the content view's web view on the
 * handler view's thread.
 */
final class ShowWebRunnable implements Runnable {
	private LoadHtmlRunnable owner = null;

	ShowWebRunnable(LoadHtmlRunnable contentView) {
		this.owner = contentView;
	}

	@Override
	public final void run() {
		ContentShowView.showWebView(owner.view);
	}
}
