/*
 * Catches WebView download requests on module pages and asks the user first. The warnstring3
 * dialog offers Ensure, which opens the URL through ModulePageDownloadConfirmListener, and Cancel,
 * handled by ModulePageDownloadCancelListener. Only the URL is used; the other download details
 * are ignored.
 */
package unnamed;

import android.webkit.DownloadListener;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {
	public ModulePageDownloadListener(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		(new android.app.AlertDialog.Builder(ModulePageView.getActivity(view))).setIcon(R.drawable.icon32x32).setTitle(
				R.string.prompt).setMessage(R.string.warnstring3).setPositiveButton(R.string.ensure,
				new ModulePageDownloadConfirmListener(this, url)).setNegativeButton(R.string.cancel,
				new ModulePageDownloadCancelListener(this)).show();
	}

	/**
	 * Package-visible so the confirm listener can reach the view's activity.
	 */
	final ModulePageView view;
}
