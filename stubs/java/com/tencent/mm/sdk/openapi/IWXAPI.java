// Stand-in for the WeChat Open SDK's com.tencent.mm.sdk.openapi.IWXAPI (not served on the
// registries here): the API object MyApplication.wxApi holds.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean isWXAppInstalled();

	// true when the request was handed to WeChat.
	boolean sendReq(SendMessageToWX.Req req);
}
