package com.brilevio.baoyou.client1893141;

import android.app.Activity;
import android.app.Application;
import android.webkit.CookieSyncManager;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import unnamed.ApiHelper;

/**
 * The application object: keeps every activity that registers itself so that exitApp can end
 * them all.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	// Set when the start loader hands over to the html mode or PhoneGap activity.
	public static boolean webModeStarted = false;
	// Made from the WeChat app id R.string.WX; without one it stays null and the share paths
	// skip the "install WeChat" prompt.
	public static IWXAPI wxApi;
	// Cleared by BaiduGeneralListener when the map SDK refuses its key.
	public boolean ready = true;
	private ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// The web view clients sync cookies when a page finishes.
		CookieSyncManager.createInstance(this);
		if (!getString(R.string.WX).equals("")) {
			wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.WX));
		}
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Finishes every registered activity, oldest first; with AnalyticsType "2" the statistics
	 * session is closed first.
	 */
	public void exitApp() {
		if (getString(R.string.AnalyticsType).equals("2")) {
			ApiHelper.trackSessionEnd(this);
		}
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}
