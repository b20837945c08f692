package unnamed;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

/**
 * When its onClear callback fires, reloads the page currently shown in the content view's web
 * view.
 */
public final class ContentRefreshCallback implements GridClearCallback {
	private ContentShowView view;

	public ContentRefreshCallback(ContentShowView contentShowView) {
		this.view = contentShowView;
	}

	@Override
	public final void onClear() {
		ContentShowView.getWebView(view).reload();
	}
}
