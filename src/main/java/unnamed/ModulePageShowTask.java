/*
 * Shows a loaded module page in one of two modes. When html is non-empty, it goes into the web
 * view and the native layout is hidden. Otherwise the native layout is shown, styled and filled
 * through the module adapter. Both paths end with updatePage.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.ModulePageView;

public final class ModulePageShowTask implements Runnable {
	public ModulePageShowTask(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// The html must not be null; calling equals on a null html would throw here.
		if (!ModulePageView.getPage(view).html.equals("")) {
			ModulePageView.getNativeLayout(view).setVisibility(android.view.View.GONE);
			ModulePageView.getWebView(view).setVisibility(android.view.View.VISIBLE);
			// The base URL comes from AppConfig.getApiUrl, so relative links in the html resolve
			// against it.
			ModulePageView.getWebView(view).loadDataWithBaseURL(
					AppConfig.getApiUrl(ModulePageView.getActivity(view), ""),
					ModulePageView.getPage(view).html, "text/html", "utf-8", "");
		} else {
			ModulePageView.getWebView(view).setVisibility(android.view.View.GONE);
			ModulePageView.getNativeLayout(view).setVisibility(android.view.View.VISIBLE);
			// A color value of 0 is treated as unset, so a fully transparent background is never
			// applied.
			if (ModulePageView.getPage(view).backgroundColor != 0)
				ModulePageView.getNativeLayout(view).setBackgroundColor(ModulePageView.getPage(view).backgroundColor);
			// The background image is loaded by BackgroundTask, not inline; null or empty URLs
			// skip it.
			if (ModulePageView.getPage(view).backgroundImage != null
					&& !ModulePageView.getPage(view).backgroundImage.equals(""))
				(new BackgroundTask(ModulePageView.getActivity(view), ModulePageView
						.getNativeLayout(view), ModulePageView.getPage(view).backgroundImage)).execute(new Object[0]);
			ModulePageView.getModuleAdapter(view).addModulePage(ModulePageView.getPage(view));
			// In the native path the loading flag is cleared here. In the html path it is cleared
			// by ModulePageWebViewClient.onPageFinished.
			ModulePageView.setLoading(view, false);
		}
		ModulePageView.updatePage(view);
	}

	private ModulePageView view;
}
