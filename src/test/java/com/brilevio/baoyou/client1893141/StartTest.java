/*
 * Robolectric tests of main's start: the module menu with its list and web layouts, the daily
 * notice, the advert, first-run registration, error retry, launches carrying push extras, and the
 * back-key exit. Most tests save a login before launching; the two registration tests launch
 * without one and go through registration. SiteServer shapes each start by choosing the layout or
 * failing a route. The helpers poll shown dialogs for a message, or check that the next started
 * activity is a BaseActivity channel.
 */
package com.brilevio.baoyou.client1893141;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.SiteServer;
import unnamed.ActionItem;
import unnamed.InnerItem;
import unnamed.ListInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program start: the module menu, the first run, the start's errors, a launch from a
 * notification and opening a module.
 */
public class StartTest extends AppTestBase
{
	/** main as a build whose AutoReg resource is set: the start registers by itself. */
	public static class AutoRegMain extends main
	{
		private Resources resources;

		@Override
		public Resources getResources()
		{
			// The wrapper is made on the first call and reused, so every later call returns the
			// same object.
			if (resources == null)
			{
				Resources base = super.getResources();
				// Only getText is overridden. getString goes through getText, so code reading
				// AutoReg as a string gets "1" too, while every other id comes from the base
				// resources.
				resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration())
				{
					@Override
					public CharSequence getText(int id)
					{
						return id == R.string.AutoReg ? "1" : super.getText(id);
					}
				};
			}
			return resources;
		}
	}

	/** Waits for the shown alert dialog whose message holds text. */
	private static AlertDialog dialog(String text)
	{
		AlertDialog[] found = new AlertDialog[1];
		waitFor(() -> {
			// Both showing and text are checked, since earlier dialogs may still be listed. If
			// several dialogs match, the last in the list wins.
			for (Dialog d : ShadowDialog.getShownDialogs())
				if (d instanceof AlertDialog && d.isShowing() && String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains(text))
					found[0] = (AlertDialog) d;
			return found[0] != null;
		});
		return found[0];
	}

	private SharedPreferences login()
	{
		return app.getSharedPreferences("login", 0);
	}

	private Intent nextChannel()
	{
		Intent next = waitStarted();
		// Modules, items and links opened from the start all go to BaseActivity, so each caller
		// gets this check for free.
		assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
		return next;
	}

	@Test
	public void startShowsModuleMenuNoticeAndFooter()
	{
		saveLogin("saved", "demo");
		main activity = launch();
		GridView grid = (GridView) activity.findViewById(R.id.maingrid);
		assertEquals(View.VISIBLE, grid.getVisibility());
		// All 16 cells come from the server's module data.
		assertEquals(16, grid.getAdapter().getCount());
		List<String> texts = screen(activity);
		assertEquals("[News, Grid, Gallery, Pictures, Posts, Map]", texts.subList(0, 6).toString());
		assertEquals("[News, About, Option]", texts.subList(texts.size() - 3, texts.size()).toString());
		// the icon the stand-in draws for the density's size
		ImageView icon = (ImageView) grid.getChildAt(0).findViewById(R.id.ItemImage);
		// The bitmap's width shows which icon size was picked for the test's density.
		assertEquals(64, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());

		// the daily notice: "update" opens its address and remembers it
		AlertDialog notice = dialog("Version 2 is out");
		notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle(0);
		assertEquals("http://app.appmaker.example/m/about.html", nextStarted().getDataString());
		assertEquals("1", main.getPreferences(activity).getString("NotifyLastID"));

		// the footer's last cell opens the options
		GridView footer = (GridView) activity.findViewById(R.id.footergrid);
		footer.getChildAt(2).performClick();
		assertEquals(OptionListActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void startShowsListOrHtmlPageAsTheDataSays()
	{
		saveLogin("saved", "demo");
		// The list layout hides the grid and shows the same modules as rows, in menu order.
		SiteServer.setStartLayout("list");
		main activity = launch();
		assertEquals(View.GONE, activity.findViewById(R.id.maingrid).getVisibility());
		assertEquals("[News, Grid, Gallery]", screen(activity).subList(0, 3).toString());

		SiteServer.setStartLayout("html");
		activity = launch();
		WebView page = (WebView) activity.findViewById(R.id.mainwebview);
		// The html layout loads the server's page as data with a base address, and its links use
		// the action: scheme.
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<a href=\"action:1\">About</a>"));
		// the page finishes as the web engine reports it: the splash leaves
		WebViewClient client = shadowOf(page).getWebViewClient();
		client.onPageFinished(page, "http://app.appmaker.example/m/about.html");
		assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());
		// its links open the start's actions and action groups
		assertTrue(client.shouldOverrideUrlLoading(page, "action:1"));
		assertEquals(201, ((ActionItem) nextChannel().getSerializableExtra("ActionItem")).actionId);
		client.shouldOverrideUrlLoading(page, "actiongroup:1");
		// actiongroup:1 opens a channel whose module lists four items.
		assertEquals(4, ((InnerItem) nextChannel().getSerializableExtra("InnerItem")).moduleInfo.items.size());
	}

	@Test
	public void htmlPageAlertLetsTheScriptGoOnWhenClosed()
	{
		saveLogin("saved", "demo");
		SiteServer.setStartLayout("html");
		assertTrue(alertClosed((WebView) launch().findViewById(R.id.mainwebview)));
	}

	@Test
	@Config(qualifiers = "w480dp")
	public void footerColumnsFitTheScreenWidth()
	{
		saveLogin("saved", "demo");
		// 480 pixels wide: four columns across less 40 pixels
		assertEquals(110, main.getFooterGrid(launch()).getRequestedColumnWidth());
	}

	@Test
	public void advertShowsOncePerIntervalAndOpensItsLink()
	{
		saveLogin("saved", "demo");
		main activity = launch();
		View advert = activity.findViewById(R.id.advlayout);
		assertEquals(View.VISIBLE, advert.getVisibility());
		// Clicking the image both hides the advert and opens its action 202.
		activity.findViewById(R.id.advImg).performClick();
		assertEquals(View.GONE, advert.getVisibility());
		assertEquals(202, ((ActionItem) nextChannel().getSerializableExtra("ActionItem")).actionId);

		// the data's interval is an hour: the next start shows none
		assertEquals(View.GONE, launch().findViewById(R.id.advlayout).getVisibility());
	}

	@Test
	public void firstRunAsksAndAutoRegisters()
	{
		main activity = launch();
		AlertDialog prompt = dialog(app.getString(R.string.FirstStr));
		// The negative button picks registration, which saves loginstr and username to the login
		// preferences.
		prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> !login().getString("loginstr", "").equals(""));
		String user = login().getString("username", "");
		// The server maps the saved login string back to that same user name.
		assertEquals(user, SiteServer.userOf(login().getString("loginstr", "")));
		assertTrue(main.loggedIn);
		// A second dialog then shows the new user name.
		dialog(user);
		assertEquals(login().getString("loginstr", ""), unnamed.AppConfig.loginStr);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void autoRegSetRegistersWithoutAsking()
	{
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		main activity = Robolectric.buildActivity(AutoRegMain.class, launch).setup().get();
		// Both conditions are awaited together, since the load and the saving of the login end
		// separately.
		waitFor(() -> !main.isLoading(activity) && !login().getString("loginstr", "").equals(""));
		assertEquals(login().getString("username", ""), SiteServer.userOf(login().getString("loginstr", "")));
		assertTrue(main.loggedIn);
		for (Dialog d : ShadowDialog.getShownDialogs())
			assertFalse(String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains(app.getString(R.string.FirstStr)));
	}

	@Test
	public void failingServerShowsCloseOrRetryUntilTheMenuLoads()
	{
		saveLogin("saved", "demo");
		// A 500 on the module list route shows a dialog carrying the code, and its negative button
		// finishes main.
		SiteServer.failHttp("/content/ZIDList", 500);
		main closed = launch();
		dialog("500").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		settle(0);
		assertTrue(closed.isFinishing());

		// a failing status carries the server's message to the same dialog
		SiteServer.clearFailures();
		SiteServer.fail("/content/ZIDList", "Down for maintenance");
		main activity = launch();
		AlertDialog error = dialog("Down for maintenance");
		// While the error is showing, the grid has no adapter at all.
		assertNull(((GridView) activity.findViewById(R.id.maingrid)).getAdapter());

		SiteServer.clearFailures();
		// The failure is cleared before the positive button retries, so the retry loads all 16
		// cells.
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> ((GridView) activity.findViewById(R.id.maingrid)).getAdapter() != null);
		assertEquals(16, ((GridView) activity.findViewById(R.id.maingrid)).getAdapter().getCount());
	}

	@Test
	public void notificationOpensPushedModuleOrItem()
	{
		saveLogin("saved", "demo");
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// ZhuiType 2 names a module by ZhuiID, here the one titled Commodity with four items.
		// ZhuiType 1 names an item, opened with action 201.
		launch.putExtra("ZhuiType", 2).putExtra("ZhuiID", 7);
		Robolectric.buildActivity(main.class, launch).setup();
		Intent module = nextChannel();
		assertEquals("Commodity", ((ActionItem) module.getSerializableExtra("ActionItem")).title);
		assertEquals(4, ((InnerItem) module.getSerializableExtra("InnerItem")).moduleInfo.items.size());

		// putExtra overwrites the earlier values, so the same launch intent is reused.
		launch.putExtra("ZhuiType", 1).putExtra("ZhuiID", 201);
		Robolectric.buildActivity(main.class, launch).setup();
		Intent item = nextChannel();
		assertEquals(201, ((ActionItem) item.getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void openingAModuleLaunchesItsChannel()
	{
		saveLogin("saved", "demo");
		main activity = launch();
		GridView grid = (GridView) activity.findViewById(R.id.maingrid);
		screen(activity);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent channel = nextChannel();
		assertEquals(101, ((ActionItem) channel.getSerializableExtra("ActionItem")).actionId);
		// The channel intent carries the list's five entries along with its action.
		assertEquals(5, ((ListInfo) channel.getSerializableExtra("ListInfo")).entries.size());
		List<String> texts = screen(open(channel));
		// the list's title, its labels and its first row (a forum post)
		assertEquals("[News, All, Latest, Photos, Topic 1]", texts.subList(0, 5).toString());
	}

	@Test
	public void backAsksBeforeExitAndExitEndsEveryActivity()
	{
		saveLogin("saved", "demo");
		main activity = launch();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The negative button on the exit question leaves main running.
		dialog(app.getString(R.string.warnstring5)).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertFalse(activity.isFinishing());
		// the dialog's "ensure" ends the process after exitApp
		MyApplication.instance.exitApp();
		assertTrue(activity.isFinishing());
	}
}
