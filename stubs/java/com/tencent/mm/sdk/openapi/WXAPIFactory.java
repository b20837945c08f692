// Stand-in for the WeChat Open SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (not served on the
// registries here): makes the API object for an app id. Like the SDK, the API sees WeChat as
// installed when its package (com.tencent.mm) is, and sendReq hands the message to WeChat's entry
// activity as an intent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class WXAPIFactory {
	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(final Context context, final String appId) {
		return new IWXAPI() {
			public boolean isWXAppInstalled() {
				try {
					context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
			}

			public boolean sendReq(SendMessageToWX.Req req) {
				if (!isWXAppInstalled()) {
					return false;
				}
				Intent intent = new Intent();
				intent.setClassName("com.tencent.mm", "com.tencent.mm.plugin.base.stub.WXEntryActivity");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("appId", appId);
				intent.putExtra("transaction", req.transaction);
				intent.putExtra("scene", req.scene);
				intent.putExtra("title", req.message.title);
				intent.putExtra("description", req.message.description);
				intent.putExtra("thumbData", req.message.thumbData);
				intent.putExtra("webpageUrl", req.message.mediaObject.webpageUrl);
				context.startActivity(intent);
				return true;
			}
		};
	}
}
