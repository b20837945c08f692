/*
 * Schedules the repeating background check. When background notification is on, onCreate registers
 * an alarm that wakes the device and broadcasts to CheckAlarmReceiver every interval milliseconds,
 * and onDestroy cancels that alarm. Binding returns a CheckNewBinder built around this service.
 */
package com.brilevio.baoyou.client1893141;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.ApiHelper;
import unnamed.CheckNewBinder;

public class CheckNewService extends Service {

	// 设置请求后台的时间间隔
		private static long interval = 1000 * 60 * 60 * 6;// 设置为6小时启动;

	private AlarmManager alarmManager = null;
	private PendingIntent alarmIntent = null;

	private final IBinder binder = new CheckNewBinder(this);

	@Override
	public IBinder onBind(Intent intent) {
		ApiHelper.logDebug("CheckNewService", "service onBind");
		return binder;
	}

	@Override
	public void onCreate() {
		ApiHelper.logDebug("CheckNewService", "service create");
		SharedPreferences sharedPreferences = CheckNewService.this
				.getSharedPreferences(
						"com.brilevio.baoyou.client1893141_preferences",
						android.content.Context.MODE_PRIVATE);
		boolean backgroundChecking = sharedPreferences.getBoolean(
				"bgnotification", getString(R.string.BackgroundNotification).equals("1"));

		if (backgroundChecking) {
			ApiHelper.logDebug("CheckNewService", "startING");
			// The preference holds milliseconds as a string; a non-numeric value throws
			// NumberFormatException.
			CheckNewService.interval = Long.parseLong(sharedPreferences
					.getString("interval", String.valueOf(interval)));
			ApiHelper.logDebug("CheckNewService", "interval:" + interval);
			Intent intent = new Intent(this,	CheckAlarmReceiver.class);
			// CheckAlarmReceiver drops any broadcast whose AppID extra is missing or differs from
			// this value.
			intent.putExtra("AppID", "com.brilevio.baoyou.client1893141");
			this.alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
			// Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time,
			// which is the one onDestroy cancels.
			this.alarmIntent = PendingIntent
					.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			// The first trigger time is now, so one check fires at once and then once per
			// interval.
			this.alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
					SystemClock.elapsedRealtime(), CheckNewService.interval,
					this.alarmIntent);
		}else{
			ApiHelper.logDebug("CheckNewService", "service:bgnotification false");

		}
	}

	@Override
	public void onDestroy() {
		ApiHelper.logDebug("CheckNewService", "onDestroy");

		// Both fields stay null when background notification was off at creation, so there is
		// nothing to cancel.
		if (this.alarmManager != null && this.alarmIntent != null) {
			this.alarmManager.cancel(this.alarmIntent);
		}
		super.onDestroy();
	}
	
}
