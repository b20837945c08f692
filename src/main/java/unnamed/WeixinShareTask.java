package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.brilevio.baoyou.client1893141.MyApplication;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/**
 * Sends a web page (address, title, description and a thumbnail of the picture) to WeChat: to a
 * chat, or to the moments when timeline is true.
 */
public final class WeixinShareTask extends AsyncTask {
	private String imageUrl;
	private String url;
	private String description;
	private String title;
	private boolean timeline;

	public WeixinShareTask(String imageUrl, String url, String description, String title, boolean timeline) {
		this.imageUrl = imageUrl;
		this.url = url;
		this.description = description;
		this.title = title;
		this.timeline = timeline;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Without a registered WeChat API there is nobody to send to.
		if (MyApplication.wxApi == null) {
			return false;
		}
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage message = new WXMediaMessage(webpage);
		message.title = title;
		message.description = description;
		// The thumbnail is optional: a picture that cannot be fetched leaves it out.
		if (imageUrl != null && !imageUrl.equals("")) {
			try {
				Bitmap bitmap = ActionRequester.downloadBitmap(MyApplication.instance, imageUrl);
				if (bitmap != null) {
					message.setThumbImage(Bitmap.createScaledBitmap(bitmap, 100, 100, true));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = message;
		req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		return MyApplication.wxApi.sendReq(req);
	}
}
