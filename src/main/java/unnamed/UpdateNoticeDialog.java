/*
 * Shows a notice from the Notify feed with two buttons. Their handlers, OpenUpdateListener and
 * LaterClickListener, each receive this object.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.baoyou.client1893141.R;

final class UpdateNoticeDialog implements Runnable {
	private String message;
	final String id;
	final String checkDate;
	/**
	 * Holds the ZID of the notice item as StartUpLoader passes it. id and checkDate carry the
	 * notice ID and today's date, and all are package-visible to the listeners.
	 */
	final String url;
	final StartUpLoader loader;

	UpdateNoticeDialog(final StartUpLoader loader, final String url, String message, String id, String checkDate) {
		this.loader = loader;
		this.url = url;
		this.message = message;
		this.id = id;
		this.checkDate = checkDate;
	}

	@Override
	public final void run() {
		String positiveStr = this.loader.activity.getString(R.string.update);
		String negativeStr = this.loader.activity.getString(R.string.later);
		// An empty ZID swaps the button texts from update and later to not-remind and
		// remind-later.
		if (url.equals("")) {
			positiveStr = this.loader.activity.getString(R.string.notremind);
			negativeStr = this.loader.activity.getString(R.string.laterremind);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this.loader.activity);
		builder.setIcon(R.drawable.icon32x32);
		builder.setTitle(R.string.notice);
		builder.setMessage(this.message);
		builder.setPositiveButton(positiveStr, new OpenUpdateListener(this));
		builder.setNegativeButton(negativeStr, new LaterClickListener(this));
		builder.show();
	}
}
