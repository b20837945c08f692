package unnamed;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

/**
 * As an ActionTask, asks the content view's activity to show the view's current HtmlPageInfo again
 * when executed.
 */
public final class ContentReloadCallback implements ActionTask {
	private ContentShowView view = null;

	public ContentReloadCallback(ContentShowView contentShowView) {
		this.view = contentShowView;
	}

	@Override
	public final void execute() {
		(ContentShowView.getActivity(view)).showHtmlInfo(ContentShowView.getHtmlPageInfo(view));
	}
}
