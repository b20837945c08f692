/*
 * Fetches the content page for the view's action item, meant to run off the UI thread. Success
 * posts ShowWebRunnable to display the web view. A failed result is shown through the view. An
 * exception posts an error dialog task.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class LoadHtmlRunnable implements Runnable {
	/**
	 * Package-visible so ShowWebRunnable can reach the view.
	 */
	final ContentShowView view;

	public LoadHtmlRunnable(ContentShowView contentShowView) {
		this.view = contentShowView;
	}

	@Override
	public final void run() {
		try {
			// Does nothing while a load runs. The loading flag stays set for the whole fetch.
			if (!ContentShowView.isLoading(view)) {
				ApiHelper.logDebug("ZhuiDebug", "screenwidth" + ContentShowView.getScreenWidth(view)
						+ ":");
				ContentShowView.setLoading(view, true);
				// Load type 1 starts a new HTML builder; other types keep the existing one.
				if (ContentShowView.getLoadType(view) == 1) {
					ContentShowView.setHtmlBuilder(view, new StringBuilder());
				}

				// The NoOptimize preference, default 0, and NightMode, default false, are read
				// again on every run.
				int syncImages = ContentShowView.getPrefs(view).getInt("NoOptimize", 0);
				ContentShowView.setNightMode(view, ContentShowView.getPrefs(view).getBoolean("NightMode", false));

				// The final argument is true only when the refresh flag equals the string 1.
				ContentShowView.setHtmlPageInfo(view, ApiHelper.fetchShowContent(
						ContentShowView.getActivity(view),
						ContentShowView.getActionItem(view).zid, ContentShowView.getActionItem(view).actionId,
						ContentShowView.getUrlParam(view), ContentShowView.getActionItem(view).actionParam,
						ContentShowView.getLoadType(view), syncImages,
						ContentShowView.getNavValue(view), ContentShowView.getRefreshFlag(view),
						ContentShowView.getScreenWidth(view), ContentShowView.getActionItem(view),
						"1".equals(ContentShowView.getRefreshFlag(view))));

				ContentShowView.setOptimizeFlag(view, "0");
				ContentShowView.getLoadingDialog(view).dismiss();

				ApiHelper.logDebug("ZhuiDebug", "EndLoadingHtml");

				if (!ContentShowView.getHtmlPageInfo(view).result.success) {
					ContentShowView.getLoadingDialog(view).dismiss();
					ActionResult actionResult = ContentShowView.getHtmlPageInfo(view).result;
					view.showResult(ContentShowView.getActivity(view), actionResult);
				} else {
					// Success posts the display step to the handler view so it runs on the UI
					// thread, then clears the loading flag.
					ContentShowView.getHandlerView(view).post(new ShowWebRunnable(this));
					ContentShowView.setLoading(view, false);
				}
			}
		} catch (Exception e) {
			// Any exception clears the loading flag and dismisses the dialog before posting an
			// error dialog built from the exception.
			e.printStackTrace();
			ContentShowView.setLoading(view, false);
			ContentShowView.getLoadingDialog(view).dismiss();
			ContentShowView.getHandlerView(view).post(new ContentErrorDialogTask(this, e));
		}
	}
}
