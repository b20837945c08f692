// Stand-in for the WeChat Open SDK's com.tencent.mm.sdk.openapi.SendMessageToWX: the request that
// sends a message to a chat or to the moments.
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {
	public static class Req {
		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;

		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
