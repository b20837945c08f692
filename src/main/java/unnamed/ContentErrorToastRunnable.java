/*
 * Shows a long toast on the content view's activity, made of the wrong string, a colon and the
 * given message. ContentWebViewClient posts it to the view's handler view, so it runs on that
 * view's UI thread.
 */
package unnamed;

import android.widget.Toast;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ContentShowView;

final class ContentErrorToastRunnable implements Runnable {
	private ContentWebViewClient owner = null;
	private String message = null;

	ContentErrorToastRunnable(ContentWebViewClient contentWebViewClient, String message) {
		this.owner = contentWebViewClient;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(
				ContentShowView.getActivity(owner.view),
				ContentShowView.getActivity(owner.view).getString(R.string.wrong) + ": " + message,
				Toast.LENGTH_LONG).show();
	}
}
