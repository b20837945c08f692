/*
 * Runs on each alarm broadcast that CheckNewService schedules and decides whether to poll for new
 * content. Polling needs four things, checked in this order: background notification on, an AppID
 * extra equal to this package, a usable network, and the current hour inside the user's window.
 * When all pass, a CheckNewContentThread is started with this receiver and the context. Each
 * failed check logs and returns.
 */
package com.brilevio.baoyou.client1893141;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiHelper;
import unnamed.CheckNewContentThread;

public class CheckAlarmReceiver extends BroadcastReceiver {
	/**
	 * Refreshed on every broadcast and public; the receiver itself is handed to the thread.
	 */
	public NotificationManager notificationManager;

	public static int alarmCount = 0;
	
	/**
	 * Holds the context from the latest onReceive for the network lookups below.
	 */
	private Context context;

	@Override
	public void onReceive(Context context, Intent intent) {		
		this.context = context;
		
		ApiHelper.logDebug("CheckNewService","CheckAlarmReceiver:onReceive");
		this.notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// 查询用户设置的时间段
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"com.brilevio.baoyou.client1893141_preferences",
				android.content.Context.MODE_PRIVATE);

		boolean backgroundChecking = sharedPreferences.getBoolean(
				"bgnotification", context.getString(R.string.BackgroundNotification).equals("1"));

		if (backgroundChecking) {
			try {

				// When the intent has no extras, getExtras returns null; the NullPointerException
				// that follows is caught below and ends the call.
				Bundle bundle = intent.getExtras();
				String appID = bundle.getString("AppID");
				if(appID==null)
				{
					ApiHelper.logDebug("CheckNewService","CheckAlarmReceiver:Extras:AppID:null");
					return;
				}

				// Broadcasts tagged for another package are ignored.
				if (appID != null && !appID.equals("com.brilevio.baoyou.client1893141")) {
					ApiHelper.logDebug("CheckNewService","CheckAlarmReceiver:Extras:AppID:" + appID);
					return;
				}

			} catch (Exception ex) {
				return;
			}
			
			int startTime = Integer.parseInt(sharedPreferences.getString(
					"starttime", "7"));
			int endTime = Integer.parseInt(sharedPreferences.getString(
					"endtime", "20"));
			ApiHelper.logDebug("CheckNewService","starttime:" + startTime + ",endtime" +endTime);
			SimpleDateFormat df = new SimpleDateFormat("HH");
			Date curDate = new Date(System.currentTimeMillis());
			int curHour = Integer.parseInt(df.format(curDate));

			ConnectivityManager connectivityManager = (ConnectivityManager) this.context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			TelephonyManager mobileTelephony = (TelephonyManager) this.context
					.getSystemService(Context.TELEPHONY_SERVICE);
			NetworkInfo info = connectivityManager.getActiveNetworkInfo(); // 获取网络的连接情况
			boolean network_status = false;
			// The network counts only when background data is allowed and either Wi-Fi is
			// connected or a mobile link with a known subtype is connected and not roaming. Any
			// other case, such as roaming mobile, leaves the status false.
			if (info != null && connectivityManager.getBackgroundDataSetting()) { // 当前有网络
				int netType = info.getType();
				int netSubtype = info.getSubtype();
				if (netType == ConnectivityManager.TYPE_WIFI) { // WIFI情况
					network_status = info.isConnected();
				} else if (netType == ConnectivityManager.TYPE_MOBILE
						&& netSubtype > TelephonyManager.NETWORK_TYPE_UNKNOWN
						&& !mobileTelephony.isNetworkRoaming()) { // 使用2G/3G非漫游情况
					network_status = info.isConnected();
				}
			}

			if (network_status == false) {
				ApiHelper.logDebug("CheckNewService","Network not connect");
				return;
			}

			// Both ends count, as in BootReceiver: with 7 and 20, 20:10 polls, while 21:00 and
			// 6:59 do not.
			if (curHour < startTime || curHour > endTime) {
				ApiHelper.logDebug("CheckNewService","Time error");
				return;
			}

			// The thread does the polling apart from onReceive, which returns right after start.
			CheckNewContentThread thread = new CheckNewContentThread(this,context);
			thread.start();
		}
	}
}
