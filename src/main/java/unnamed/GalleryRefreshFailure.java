/*
 * Posted by the gallery refresh task when loading throws. It shows an alert carrying the
 * exception's message: retry restarts loading and close finishes the host activity. Any exception
 * raised while building or showing the dialog is swallowed.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListGalleryView;

final class GalleryRefreshFailure implements Runnable {
	/**
	 * Read by both button listeners to reach the gallery view.
	 */
	final GalleryRefreshTask parent;
	private Exception error;

	GalleryRefreshFailure(GalleryRefreshTask parent, Exception error) {
		this.parent = parent;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(CListGalleryView.getHostActivity(this.parent.view));
			builder.setIcon(R.drawable.icon32x32);
			builder.setTitle(R.string.prompt);
			String message = this.error.getMessage();
			builder.setMessage(message);
			builder.setPositiveButton(R.string.retry, new FailureRetryListener(this));
			builder.setNegativeButton(R.string.close, new FailureCloseListener(this));
			builder.show();
		} catch (Exception e) {
		}
	}
}
