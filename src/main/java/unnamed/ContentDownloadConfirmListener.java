/*
 * Runs when the user confirms a download prompt. It hands the download URL to the system as an
 * ACTION_VIEW intent started from the content view's activity, so another app handles the file.
 * The which argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

final class ContentDownloadConfirmListener implements DialogInterface.OnClickListener {
	private ContentDownloadListener owner = null;
	private String url = null;

	ContentDownloadConfirmListener(ContentDownloadListener downloadListener, String url) {
		this.owner = downloadListener;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		(ContentShowView.getActivity(owner.view)).startActivity(intent);
	}
}
