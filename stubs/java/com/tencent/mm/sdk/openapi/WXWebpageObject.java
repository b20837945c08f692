// Stand-in for the WeChat Open SDK's com.tencent.mm.sdk.openapi.WXWebpageObject: a shared web
// page, given by its address.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {
	public String webpageUrl;
}
