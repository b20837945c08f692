/*
 * Intercepts downloads started in the content web view and asks first. A dialog shows the warning
 * text, with an ensure button that opens the URL through ContentDownloadConfirmListener and a
 * cancel button backed by DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class ContentDownloadListener implements DownloadListener {
	/**
	 * Package-visible so ContentDownloadConfirmListener can reach the view's activity through it.
	 */
	final ContentShowView view;

	public ContentDownloadListener(ContentShowView contentShowView) {
		view = contentShowView;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		// Only the URL is carried on; the user agent, content disposition, MIME type and length
		// are ignored.
		new AlertDialog.Builder(ContentShowView.getActivity(view))
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(ContentShowView.getActivity(view).getString(R.string.warnstring3))
				.setPositiveButton(R.string.ensure, new ContentDownloadConfirmListener(this, url))
				.setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
	}
}
