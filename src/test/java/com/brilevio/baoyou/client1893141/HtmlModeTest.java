package com.brilevio.baoyou.client1893141;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.SiteServer;
import unnamed.ActionItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web modes the module list can ask for: html mode (webMode 1) and PhoneGap (webMode 2). */
public class HtmlModeTest extends AppTestBase
{
	@Test
	public void htmlModeStartsOnItsUrlAndItsAppLinksReachTheirTarget() throws Exception
	{
		SiteServer.setWebMode(1);
		HtmlModeActivity activity = start(HtmlModeActivity.class);
		String url = shadowOf(activity.webView).getLastLoadedUrl();
		assertEquals("http://app.appmaker.example/m/about.html", url);

		// the page's "actionitem:" link loads that action and opens it
		String page;
		try (InputStream in = new URL(url).openStream())
		{
			page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		String link = page.replaceFirst("(?s).*href=\"(actionitem:[^\"]*)\".*", "$1");
		assertTrue(shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, link));
		Intent target = waitStarted();
		assertEquals(BaseActivity.class.getName(), target.getComponent().getClassName());
		assertEquals(201, ((ActionItem) target.getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void toolbarGoesBackForwardAndReloads()
	{
		SiteServer.setWebMode(1);
		HtmlModeActivity activity = start(HtmlModeActivity.class);
		shadowOf(activity.webView).pushEntryToHistory("http://app.appmaker.example/m/about.html");
		shadowOf(activity.webView).pushEntryToHistory("http://app.appmaker.example/m/news.html");
		System.out.println("G1 back " + activity.webView.canGoBack() + " fwd " + activity.webView.canGoForward());
		activity.findViewById(R.id.back).performClick();
		System.out.println("G1 after back " + activity.webView.copyBackForwardList().getCurrentIndex() + " " + activity.webView.canGoBack() + " fwd " + activity.webView.canGoForward() + " " + shadowOf(activity.webView).getGoBackInvocations());
		activity.findViewById(R.id.forward).performClick();
		System.out.println("G1 after fwd " + shadowOf(activity.webView).getGoForwardInvocations() + " " + activity.webView.canGoBack());
		activity.findViewById(R.id.back).performClick();
		activity.findViewById(R.id.back).performClick();
		System.out.println("G1 dialogs " + ShadowAlertDialog.getShownDialogs().size());
	}

	@Test
	public void floatingButtonsDragAndTap()
	{
		SiteServer.setWebMode(1);
		HtmlModeActivity activity = start(HtmlModeActivity.class);
		View back = activity.findViewById(R.id.goback);
		View menu = activity.findViewById(R.id.menu);
		View toolbar = activity.findViewById(R.id.toolbar);
		System.out.println("G1 vis " + toolbar.getVisibility() + " " + back.getVisibility() + " " + menu.getVisibility() + " top " + back.getTop());
		touch(activity.webView, MotionEvent.ACTION_DOWN, 100);
		System.out.println("G1 after web touch " + toolbar.getVisibility() + " " + back.getVisibility() + " " + menu.getVisibility());
		settle(100);
		int top = back.getTop();
		touch(back, MotionEvent.ACTION_DOWN, 10);
		System.out.println("G1 dialogs " + ShadowAlertDialog.getShownDialogs().size());
		touch(back, MotionEvent.ACTION_MOVE, -40);
		System.out.println("G1 drag back " + top + " -> " + back.getTop() + " menu " + menu.getTop() + " dialogs " + ShadowAlertDialog.getShownDialogs().size());
		touch(back, MotionEvent.ACTION_UP, -40);
		System.out.println("G1 up dialogs " + ShadowAlertDialog.getShownDialogs().size());
		settle(100);
		System.out.println("G1 up dialogs " + ShadowAlertDialog.getShownDialogs().size());
		touch(menu, MotionEvent.ACTION_DOWN, 10);
		touch(menu, MotionEvent.ACTION_MOVE, 40);
		System.out.println("G1 drag menu " + back.getTop() + " menu " + menu.getTop() + " toolbar " + toolbar.getVisibility());
		touch(menu, MotionEvent.ACTION_UP, 40);
		System.out.println("G1 drag menu up toolbar " + toolbar.getVisibility());
		settle(100);
		touch(back, MotionEvent.ACTION_DOWN, 10);
		touch(back, MotionEvent.ACTION_UP, 10);
		settle(100);
		System.out.println("G1 tap back dialogs " + ShadowAlertDialog.getShownDialogs().size());
		touch(menu, MotionEvent.ACTION_DOWN, 10);
		touch(menu, MotionEvent.ACTION_UP, 10);
		System.out.println("G1 tap menu toolbar " + toolbar.getVisibility() + " " + back.getVisibility());
		shadowOf(activity.webView).getDownloadListener().onDownloadStart("http://app.appmaker.example/m/clip.mp4", "", "", "video/mp4", 10);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("G1 dl " + shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle(100);
		Intent view = nextStarted();
		System.out.println("G1 dl started " + view);
	}

	private static void touch(View view, int action, int y)
	{
		MotionEvent event = MotionEvent.obtain(0, 0, action, 10, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void phoneGapStartsOnTheBundledPage() throws Exception
	{
		SiteServer.setWebMode(2);
		PhoneGap activity = start(PhoneGap.class);
		WebView web = find(activity.getWindow().getDecorView());
		assertEquals("file:///android_asset/www/index.html", shadowOf(web).getLastLoadedUrl());
		// the page it names is bundled
		try (InputStream in = activity.getAssets().open(shadowOf(web).getLastLoadedUrl().substring("file:///android_asset/".length())))
		{
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<body>"));
		}
	}

	@Test
	public void backOnTheFirstPageAsksToExit()
	{
		SiteServer.setWebMode(1);
		assertAsksToExit(start(HtmlModeActivity.class));
		ShadowAlertDialog.reset();
		SiteServer.setWebMode(2);
		assertAsksToExit(start(PhoneGap.class));
	}

	/** Back on the first page shows the exit prompt; its cancel keeps the app. */
	private void assertAsksToExit(Activity activity)
	{
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog != null && dialog.isShowing());
		assertEquals(activity.getString(R.string.warnstring5), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		settle(100);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	/** Starts the app through its launcher and shows the web mode screen the start opens. */
	private <T extends Activity> T start(Class<T> type)
	{
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Robolectric.buildActivity(main.class, launch).setup();
		Intent intent = waitStarted();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return open(intent);
	}

	private static WebView find(View root)
	{
		if (root instanceof WebView)
			return (WebView) root;
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
		{
			WebView found = find(((ViewGroup) root).getChildAt(i));
			if (found != null)
				return found;
		}
		return null;
	}
}
