/*
 * Download listener that asks the user to confirm instead of starting the download itself. Only
 * the url is used; the user agent, content disposition, MIME type and length are ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.main;

public final class DownloadStartListener implements DownloadListener
{
	final main activity;
	
	public DownloadStartListener(main activity)
	{
		this.activity = activity;
	}

	/**
	 * Confirm passes the url to DownloadOpenListener, and Cancel goes to DownloadCancelListener.
	 */
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
	{
		(new AlertDialog.Builder(this.activity))
			.setIcon(R.drawable.icon32x32)
			.setTitle(R.string.prompt)
			.setMessage(R.string.warnstring3)
			.setPositiveButton(
					R.string.ensure, 
					new DownloadOpenListener(this, url))
				.setNegativeButton(
					R.string.cancel, 
					new DownloadCancelListener(this)).show();
	}
}
