/*
 * Posted by HtmlWebViewClient to show a long toast made of the R.string.wrong text, a colon and
 * the given error description, on the handler's thread.
 */
package unnamed;

import android.widget.Toast;

import com.brilevio.baoyou.client1893141.R;

final class ErrorToastRunnable implements Runnable {
	private String message;
	
	ErrorToastRunnable(HtmlWebViewClient owner, String message) {
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public final void run() {
		Toast.makeText(owner.activity, owner.activity.getString(R.string.wrong) + ": " + message, Toast.LENGTH_LONG).show();
	}

	private HtmlWebViewClient owner;
}
