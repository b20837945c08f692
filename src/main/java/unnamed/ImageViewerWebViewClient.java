/*
 * WebView client for the image viewer. It turns page load errors into a long toast that shows the
 * wrong string followed by the error description, and it passes page completion straight to the
 * default handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.brilevio.baoyou.client1893141.ImageViewerActivity;
import com.brilevio.baoyou.client1893141.R;

public final class ImageViewerWebViewClient extends WebViewClient {
	private ImageViewerActivity activity;

	public ImageViewerWebViewClient(ImageViewerActivity activity) {
		// 将调用activity设为新建类的activity
		this.activity = activity;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// 显示错误提示
		Toast.makeText(
				activity,
				activity.getString(R.string.wrong) + ": "
						+ description, Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onPageFinished(WebView view, String newurl) {
		super.onPageFinished(view, newurl);
	}
}
