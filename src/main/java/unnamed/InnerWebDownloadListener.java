/*
 * Stops each WebView download request and asks the user first. The dialog shows the warnstring3
 * message. Ensure opens the URL through InnerWebDownloadConfirmListener, and Cancel is handled by
 * DownloadCancelListener. Only the URL is passed on; the user agent, disposition, MIME type and
 * length are ignored.
 */
package unnamed;

import android.webkit.DownloadListener;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.InnerWebView;

public final class InnerWebDownloadListener implements DownloadListener {
	public InnerWebDownloadListener(InnerWebView view) {
		this.view = view;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		(new android.app.AlertDialog.Builder(InnerWebView.getActivity(view))).setIcon(R.drawable.icon32x32).setTitle(
				R.string.prompt).setMessage(R.string.warnstring3).setPositiveButton(R.string.ensure,
				new InnerWebDownloadConfirmListener(this, url)).setNegativeButton(R.string.cancel,
				new DownloadCancelListener(this)).show();
	}

	/**
	 * Package-visible so the confirm listener can reach the view's activity.
	 */
	final InnerWebView view;
}
