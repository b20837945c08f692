/*
 * Confirm button of the download prompt. Opens the requested URL with an ACTION_VIEW intent from
 * the view's activity, so the download is left to whichever app handles that URL. If no app can
 * handle it, startActivity throws ActivityNotFoundException, which is not caught here.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brilevio.baoyou.client1893141.view.InnerWebView;

final class InnerWebDownloadConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	InnerWebDownloadConfirmListener(InnerWebDownloadListener downloadListener,
			String downloadUrl) {
		outer = downloadListener;
		url = downloadUrl;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		InnerWebView.getActivity(outer.view).startActivity(
				intent);
	}

	private InnerWebDownloadListener outer;

	private String url;
}
