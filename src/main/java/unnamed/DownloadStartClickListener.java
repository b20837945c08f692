package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Confirm button of the html mode download prompt. Opens the URL in an app that handles
 * ACTION_VIEW instead of downloading it in the page.
 */
final class DownloadStartClickListener implements DialogInterface.OnClickListener {
	private DownloadConfirmListener owner;
	private String url;

	DownloadStartClickListener(DownloadConfirmListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		owner.activity.startActivity(intent);
	}
}
