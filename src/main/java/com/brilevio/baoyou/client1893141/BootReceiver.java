/*
 * Handles two kinds of broadcast. The push action is "android.cn.zhui.push" plus the SoftID string
 * resource; for it, a notification is posted only when the current hour is inside the user's
 * window and background notification is on, and tapping it opens AlarmAlert with the push fields.
 * For any other action, the code checks the background-notification preference and the stored
 * login string. It then starts the service named by the PushType resource if that service is not
 * running, or kills this app's process when either check fails.
 */
package com.brilevio.baoyou.client1893141;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiHelper;
import unnamed.AppConfig;
import unnamed.PushMessage;

public class BootReceiver extends BroadcastReceiver {

	/**
	 * 管理通知
	 */
	private NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		
		ApiHelper.logDebug("TuisongService", "in BootReceivce");
		
		ApiHelper.logDebug("TuisongService", "android.cn.zhui.push" + context.getString(R.string.SoftID));
		
		Bundle bundle = null;
		if (intent.getAction()
				.equals("android.cn.zhui.push" + context.getString(R.string.SoftID))) {
			if (notificationManager == null) {
				notificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
			}

			// 查询用户设置的时间段
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					"com.brilevio.baoyou.client1893141_preferences",
					android.content.Context.MODE_PRIVATE);
			// The hours are stored as strings, so a non-numeric value makes parseInt throw
			// NumberFormatException out of onReceive.
			int startTime = Integer.parseInt(sharedPreferences.getString(
					"starttime", "7"));
			int endTime = Integer.parseInt(sharedPreferences.getString(
					"endtime", "20"));
			boolean vibration = sharedPreferences
					.getBoolean("vibrate", false);

			SimpleDateFormat df = new SimpleDateFormat("HH");
			Date curDate = new Date(System.currentTimeMillis());
			// "HH" yields 0 to 23, and both ends of the window count. With the defaults 7 and 20,
			// 20:45 passes and 21:00 does not. A window whose start is later than its end, such as
			// 22 to 6, matches no hour.
			int curHour = Integer.parseInt(df.format(curDate));
			if (curHour >= startTime && curHour <= endTime) {
				// 查询后台通知设置
				boolean bgNotification = sharedPreferences.getBoolean(
						"bgnotification", context.getString(R.string.BackgroundNotification).equals("1"));
				if (bgNotification) {
					bundle = intent.getExtras();

					PushMessage item = new PushMessage();
					item.scid = bundle.getInt("SCID");
					item.softId = bundle.getInt("SoftID");
					item.newLastId = bundle.getLong("NewLastID");
					item.newContent = bundle
							.getString("NewContent");
					item.zhuiType = bundle.getInt("ZhuiType");
					item.zhuiId = bundle.getInt("ZhuiID");

					Notification notification = new Notification(
							R.drawable.icon, context.getString(R.string.messagestring2),
							System.currentTimeMillis());
					// Ongoing is set here and auto-cancel is ORed in below, so the posted
					// notification carries both flags.
					notification.flags = Notification.FLAG_ONGOING_EVENT;
					
					if (vibration) {
						// DEFAULT_ALL adds vibration and lights to the default sound; without the
						// vibrate preference, only the sound is used.
						notification.defaults = Notification.DEFAULT_ALL; 
					} else {
						notification.defaults = Notification.DEFAULT_SOUND;
					}

					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					Intent notifyIntent = new Intent(context, AlarmAlert.class);
					// These are the same keys and types AlarmAlert reads, so the dialog sees the
					// push fields exactly as received.
					Bundle extras = new Bundle();
					extras.putInt("SCID", item.scid);
					extras.putInt("SoftID", item.softId);
					extras.putLong("NewLastID",
							item.newLastId);
					extras.putString("NewContent",
							item.newContent);
					extras.putInt("ZhuiType", item.zhuiType);
					extras.putInt("ZhuiID", item.zhuiId);
					notifyIntent.putExtras(extras);
					notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// The fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and
					// replaces its extras with those of the newest push.
					PendingIntent contentIntent = PendingIntent.getActivity(
							context, R.string.app_name,
							notifyIntent,
							PendingIntent.FLAG_UPDATE_CURRENT);

					notification
							.setLatestEventInfo(context, context.getString(R.string.app_name),
									item.newContent,
									contentIntent);
					// The notify id is the same constant, so a newer push replaces the previous
					// notification instead of stacking beside it.
					notificationManager.notify(R.string.app_name, notification);// 通知一下才会生效啊
				}
			}
		} else {
			ApiHelper.logDebug("CheckNewService", "program start");
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					"com.brilevio.baoyou.client1893141_preferences",
					android.content.Context.MODE_PRIVATE);
			// 查询后台通知设置
			boolean bgNotification = sharedPreferences.getBoolean(
					"bgnotification", context.getString(R.string.BackgroundNotification).equals("1"));
			SharedPreferences loginPreferences = context.getSharedPreferences(
					"login", android.content.Context.MODE_PRIVATE);
			if (bgNotification){

				// An empty loginstr, which is also the default, is taken to mean no user is logged
				// in.
				String loginStr = loginPreferences.getString("loginstr", "");
				if (!loginStr.equals("")){
					ApiHelper.logDebug("CheckNewService", "user has login");
					// The stored login string is placed in AppConfig before either service is
					// started.
					AppConfig.loginStr  = loginStr;
					// "http" starts CheckNewService and "socket" starts TuisongService, each only
					// when main.isServiceRunning reports false; any other PushType starts nothing.
					// setPackage keeps each intent inside this package.
					if(context.getString(R.string.PushType).equals("http")){
						boolean service = main.isServiceRunning(context, "com.brilevio.baoyou.client1893141.CheckNewService");
						
						if(service==false){
							Intent serviceIntent = new Intent(
									"com.brilevio.baoyou.client1893141.CheckNewService").setPackage(context.getPackageName());
							context.startService(serviceIntent);
						}
					}
					if(context.getString(R.string.PushType).equals("socket")){
						boolean service = main.isServiceRunning(context, "cn.zhui.push.TuisongService");
						if(service==false){
							Intent serviceIntent = new Intent(
									"cn.zhui.push.TuisongService").setPackage(context.getPackageName());
							context.startService(serviceIntent);
						}
					}
				}else{
					//自动退出程序
					ApiHelper.logDebug("CheckNewService", "user has no login");
					// Ends this app's own process when no login is stored.
					int pid = android.os.Process.myPid();
					android.os.Process.killProcess(pid);
				}
			}else{
				ApiHelper.logDebug("CheckNewService", "bgnotification is false");
				//自动退出程序
				int pid = android.os.Process.myPid();
				android.os.Process.killProcess(pid);
			}
		}

	}

}
