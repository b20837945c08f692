/*
 * Posted by ContentWebViewClient when a link starts a content reload: scrolls the web view back to
 * the top-left and shows a long loading toast on the content view's activity.
 */
package unnamed;

import android.widget.Toast;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ContentShowView;

final class LoadingToastRunnable implements Runnable {
	private ContentWebViewClient owner = null;

	LoadingToastRunnable(ContentWebViewClient contentWebViewClient) {
		this.owner = contentWebViewClient;
	}

	@Override
	public final void run() {
		ContentShowView.getWebView(owner.view).scrollTo(0, 0);
		Toast.makeText(ContentShowView.getActivity(owner.view),
				ContentShowView.getActivity(owner.view).getString(R.string.loadingstring3),
				Toast.LENGTH_LONG).show();
	}
}
