package com.brilevio.baoyou.client1893141;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowProcess;

import cn.zhui.push.TuisongService;
import server.PushServer;
import server.SiteServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The socket push (PushType "socket") from the program's start to the notification. */
public class PushTest extends AppTestBase
{
	/** The resources of a build whose PushType is "socket". */
	static Resources socket(Resources base)
	{
		return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration())
		{
			@Override
			public CharSequence getText(int id)
			{
				return id == R.string.PushType ? "socket" : super.getText(id);
			}
		};
	}

	public static class SocketMain extends main
	{
		private Resources resources;

		@Override
		public Resources getResources()
		{
			return resources != null ? resources : (resources = socket(super.getResources()));
		}
	}

	public static class SocketService extends TuisongService
	{
		private Resources resources;

		@Override
		public Resources getResources()
		{
			return resources != null ? resources : (resources = socket(super.getResources()));
		}
	}

	@Test
	public void startBindsTokenAndAFrameRaisesTheNotification() throws Exception
	{
		PushServer.start();
		app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putString("starttime", "0").putString("endtime", "23").commit();
		saveLogin("pushed", "demo");
		int binds = SiteServer.tokens().size();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		main activity = Robolectric.buildActivity(SocketMain.class, launch).setup().get();
		waitFor(() -> !main.isLoading(activity));
		// both the start loader and PushStartupTask, once it has bound the token, start the service
		waitStartedService();
		Intent start = waitStartedService();
		assertEquals(TuisongService.class.getName(), start.getComponent().getClassName());
		int logins = PushServer.tokens().size();
		ServiceController<SocketService> service = Robolectric.buildService(SocketService.class, start).create();
		waitFor(() -> PushServer.tokens().size() > logins);
		String token = PushServer.tokens().get(logins);
		assertEquals(token, main.tsid);
		// the server's answer to the login frame takes it from the frames waiting for one
		waitFor(TuisongService.pendingMessages::isEmpty);
		assertEquals("[" + token + "]", SiteServer.tokens().subList(binds, SiteServer.tokens().size()).toString());

		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		SiteServer.addNews("Pushed over the socket", 1, 201);
		waitFor(() -> shadowOf(notifications).getNotification(R.string.app_name) != null);
		Notification notification = shadowOf(notifications).getNotification(R.string.app_name);
		assertEquals("Pushed over the socket", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(AlarmAlert.class.getName(), tap.getComponent().getClassName());
		assertEquals(201, tap.getIntExtra("ZhuiID", 0));
		service.destroy();

		// a new process keeps the saved token: nothing is bound again
		shadowOf(app).clearStartedServices();
		main.tsid = "";
		Robolectric.buildActivity(SocketMain.class, launch).setup();
		waitStartedService();
		waitStartedService();
		assertEquals(token, main.tsid);
		assertEquals(binds + 1, SiteServer.tokens().size());

		// at boot the receiver starts the service the build's PushType names
		new BootReceiver().onReceive(activity, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals("cn.zhui.push.TuisongService", waitStartedService().getAction());
	}

	@Test
	public void bootWithTheLoginClearedStartsNoService()
	{
		// logged out: the saved login is empty, as read back from the preferences file
		saveLogin(new String(""), "");
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertNull(shadowOf(app).getNextStartedService());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	private Intent waitStartedService()
	{
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
		return started[0];
	}
}
