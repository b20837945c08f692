package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Confirm button of the "down:" link and main page download prompts. Opens the URL in an app that
 * handles ACTION_VIEW instead of downloading it in the page.
 */
final class DownloadOpenListener implements DialogInterface.OnClickListener {
	private Activity activity;
	private String url;

	DownloadOpenListener(String url, Activity activity) {
		this.activity = activity;
		this.url = url;
	}

	DownloadOpenListener(DownloadStartListener owner, String url) {
		this.activity = owner.activity;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		activity.startActivity(intent);
	}
}
