package com.brilevio.baoyou.client1893141;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import cn.zhui.push.TuisongService;
import server.PushServer;
import server.SiteServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTestBase
{
	@Test
	public void socketFrameRaisesTheNotification() throws Exception
	{
		PushServer.start();
		app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putString("starttime", "0").putString("endtime", "23").commit();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		int before = PushServer.tokens().size();
		ServiceController<TuisongService> service = Robolectric.buildService(TuisongService.class).create();
		waitFor(() -> PushServer.tokens().size() > before);
		assertEquals(main.tsid, PushServer.tokens().get(before));
		SiteServer.addNews("Pushed over the socket", 1, 101);
		waitFor(() -> shadowOf(notifications).getNotification(R.string.app_name) != null);
		Notification notification = shadowOf(notifications).getNotification(R.string.app_name);
		assertEquals("Pushed over the socket", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(101, shadowOf(notification.contentIntent).getSavedIntent().getIntExtra("ZhuiID", 0));
		service.destroy();
	}
}
