/*
 * Exercises the background check for new items. Launching the app with a saved login starts
 * CheckNewService, which schedules a repeating alarm. Each alarm fetches the newest item, records
 * its id under "lastID" and posts notification 1. Opening that notification shows the item in a
 * dialog whose confirm button leads through the main menu to the item's action. The hours saved as
 * "starttime" and "endtime" gate both polling and pushed items, and a boot broadcast starts the
 * service when a login is saved.
 */
package com.brilevio.baoyou.client1893141;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

import server.SiteServer;
import unnamed.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewContentCheckTest extends AppTestBase
{
	private SharedPreferences settings;
	private NotificationManager notifications;

	@Before
	public void setUp()
	{
		settings = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
		notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Background data is enabled before every test, so that this setting is not what holds a
		// check back.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setBackgroundDataSetting(true);
	}

	@Test
	public void alarmNotifiesTheNewItemAndItsTapOpensIt()
	{
		// Hours 0 to 23 cover the whole day, so the alarm's check runs whatever time the test runs
		// at.
		settings.edit().putString("starttime", "0").putString("endtime", "23").commit();
		int id = SiteServer.addNews("Spring sale has begun", 2, 10);
		saveLogin("checker-login", "demo");
		launch();
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(CheckNewService.class.getName(), start.getComponent().getClassName());
		Robolectric.buildService(CheckNewService.class, start).create();
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		// The alarm repeats every six hours: 6 × 3600 × 1000 = 21600000 ms.
		assertEquals(6 * 3600 * 1000L, alarm.interval);
		ring(alarm, id);
		Notification notification = shadowOf(notifications).getNotification(1);
		assertEquals("Spring sale has begun", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// a second item while the first is unread: the tap opens the newer one
		ring(alarm, SiteServer.addNews("News of the day", 2, 1));

		// Notification 1 is posted again for the second item, so its content intent now carries
		// the newer item, "News of the day".
		open(shadowOf(shadowOf(notifications).getNotification(1).contentIntent).getSavedIntent());
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("News of the day", shadowOf(alert).getMessage().toString());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		main pushed = open(waitStarted());
		// The main menu opened from the dialog loads first and only then starts the item's action,
		// so the test waits for loading to end before reading the next intent.
		waitFor(() -> !main.isLoading(pushed));
		Intent item = waitStarted();
		assertEquals(101, item.getIntExtra("ActionID", 0));
	}

	/** Fires the alarm and waits until the check has notified the item with this id. */
	private void ring(ShadowAlarmManager.ScheduledAlarm alarm, int id)
	{
		try
		{
			alarm.operation.send();
		}
		catch (Exception e)
		{
			throw new AssertionError(e);
		}
		// Both conditions are needed: "lastID" shows that the check reached this item, and
		// notification 1 shows that it was posted.
		waitFor(() -> String.valueOf(id).equals(settings.getString("lastID", "")) && shadowOf(notifications).getNotification(1) != null);
	}

	@Test
	public void nothingIsPolledOutsideTheSavedHours()
	{
		// Start and end are both set two hours ahead of now, e.g. at 23:00 both are "1", so the
		// current hour lies outside the saved hours.
		String hour = String.valueOf((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 2) % 24);
		settings.edit().putString("starttime", hour).putString("endtime", hour).commit();
		app.sendBroadcast(new Intent(app, CheckAlarmReceiver.class).putExtra("AppID", app.getPackageName()));
		// a pushed item waits for the hours too
		app.sendBroadcast(new Intent("android.cn.zhui.push" + app.getString(R.string.SoftID)).setPackage(app.getPackageName()).putExtra("NewContent", "Too early"));
		settle(1500);
		assertNull(settings.getString("lastID", null));
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
	}

	@Test
	public void bootStartsTheCheckForASavedLogin()
	{
		saveLogin("boot-login", "demo");
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		settle(0);
		assertEquals("com.brilevio.baoyou.client1893141.CheckNewService", shadowOf(app).getNextStartedService().getAction());
		assertEquals("boot-login", AppConfig.loginStr);
	}
}
