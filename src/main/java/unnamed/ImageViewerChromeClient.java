/*
 * Forwards WebView load progress to the ImageViewerActivity's progress indicator.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brilevio.baoyou.client1893141.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient {
	private ImageViewerActivity	activity;

	public ImageViewerChromeClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	/**
	 * WebView reports 0 to 100 while Activity.setProgress expects 0 to 10000, so the value is
	 * scaled by 100; for example, 50 percent becomes 5000.
	 */
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		// 设置活动页面的进度框显示进度
		this.activity.setProgress(newProgress * 100);
	}
}
