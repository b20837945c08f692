/*
 * Robolectric tests for the two web-mode screens the app start can open, chosen by
 * SiteServer.setWebMode. HtmlModeActivity loads a page into its WebView and handles app links,
 * activity results, a toolbar, draggable floating buttons, downloads and page alerts. PhoneGap
 * loads a bundled asset page. start() launches the main activity from the launcher intent and
 * opens whichever activity it starts. drag() and touch() feed synthetic MotionEvents to a view.
 */
package com.brilevio.baoyou.client1893141;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import server.SiteServer;
import unnamed.ActionItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
		// The leading greedy ".*" makes the match take the last "actionitem:" href on the page.
		String link = page.replaceFirst("(?s).*href=\"(actionitem:[^\"]*)\".*", "$1");
		// True from shouldOverrideUrlLoading means the WebView does not load the link itself, and
		// the app opens the action instead.
		assertTrue(shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, link));
		Intent target = waitStarted();
		assertEquals(BaseActivity.class.getName(), target.getComponent().getClassName());
		assertEquals(201, ((ActionItem) target.getSerializableExtra("ActionItem")).actionId);

		// what the opened screen hands back (request 60234): 2 reloads the page, 7 and 8 go back to
		// main (8 reloading it), 1 closes, 6 passes a refresh up and closes
		int reloads = shadowOf(activity.webView).getReloadInvocations();
		shadowOf(activity).receiveResult(target, 2, null);
		assertEquals(reloads + 1, shadowOf(activity.webView).getReloadInvocations());
		shadowOf(activity).receiveResult(target, 7, null);
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, nextStarted().getFlags());
		shadowOf(activity).receiveResult(target, 8, null);
		assertTrue(nextStarted().getBooleanExtra("RELOAD", false));
		shadowOf(activity).receiveResult(target, 1, null);
		assertTrue(activity.isFinishing());
		// Code 1 finishes the screen with result code 0.
		assertEquals(0, shadowOf(activity).getResultCode());
		shadowOf(activity).receiveResult(target, 6, null);
		assertEquals(2, shadowOf(activity).getResultCode());
	}

	@Test
	public void toolbarGoesBackAndForwardReloadsAndAsksToExitOnTheFirstPage()
	{
		SiteServer.setWebMode(1);
		HtmlModeActivity activity = start(HtmlModeActivity.class);
		WebView web = activity.webView;
		// Two history entries leave the current index at 1.
		shadowOf(web).pushEntryToHistory("http://app.appmaker.example/m/about.html");
		shadowOf(web).pushEntryToHistory("http://app.appmaker.example/m/news.html");
		activity.findViewById(R.id.back).performClick();
		assertEquals(0, web.copyBackForwardList().getCurrentIndex());
		activity.findViewById(R.id.forward).performClick();
		assertEquals(1, web.copyBackForwardList().getCurrentIndex());
		int reloads = shadowOf(web).getReloadInvocations();
		activity.findViewById(R.id.refresh).performClick();
		assertEquals(reloads + 1, shadowOf(web).getReloadInvocations());

		activity.findViewById(R.id.back).performClick();
		// The first of these goes back to index 0, and the second, on the first page, shows the
		// exit prompt.
		activity.findViewById(R.id.back).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.warnstring5), shadowOf(dialog).getMessage().toString());
		// The negative button cancels the exit, keeping both the dialog closed and the activity
		// running.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		settle(100);
		assertFalse(dialog.isShowing() || activity.isFinishing());
	}

	@Test
	public void floatingBackAndMenuButtonsDragAndTap()
	{
		SiteServer.setWebMode(1);
		HtmlModeActivity activity = start(HtmlModeActivity.class);
		View back = activity.findViewById(R.id.goback);
		View menu = activity.findViewById(R.id.menu);
		View toolbar = activity.findViewById(R.id.toolbar);
		// a touch on the page hides the toolbar, leaving the floating buttons
		touch(activity.webView, MotionEvent.ACTION_DOWN, 10, 100);
		assertEquals(View.GONE, toolbar.getVisibility());
		settle(100);
		int top = back.getTop();
		// The dialog count before dragging proves that drags open no dialog.
		int dialogs = ShadowAlertDialog.getShownDialogs().size();

		// dragging either button moves both, and does nothing else
		drag(back, 10, -40);
		assertEquals(Arrays.asList(top - 50, top - 50), Arrays.asList(back.getTop(), menu.getTop()));
		// 50 px down brings both buttons back to their first top.
		drag(menu, 10, 60);
		assertEquals(Arrays.asList(top, top), Arrays.asList(back.getTop(), menu.getTop()));
		settle(100);
		assertEquals(dialogs, ShadowAlertDialog.getShownDialogs().size());
		assertEquals(View.GONE, toolbar.getVisibility());

		// a tap on back goes back, and on the first page asks once to exit
		shadowOf(activity.webView).pushEntryToHistory("http://app.appmaker.example/m/about.html");
		shadowOf(activity.webView).pushEntryToHistory("http://app.appmaker.example/m/news.html");
		// With a single y there are no moves, only a down and an up at the same point, which acts
		// as a tap.
		drag(back, 10);
		assertEquals(0, activity.webView.copyBackForwardList().getCurrentIndex());
		drag(back, 10);
		settle(100);
		// Exactly one new dialog, the exit prompt, follows the second tap on the first page.
		assertEquals(dialogs + 1, ShadowAlertDialog.getShownDialogs().size());
		assertEquals(activity.getString(R.string.warnstring5), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// a tap on menu brings the toolbar back in place of the buttons
		drag(menu, 10);
		assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE), Arrays.asList(toolbar.getVisibility(), back.getVisibility(), menu.getVisibility()));
	}

	@Test
	public void downloadOpensTheFileOnlyAfterAConfirm()
	{
		SiteServer.setWebMode(1);
		HtmlModeActivity activity = start(HtmlModeActivity.class);
		String file = "http://app.appmaker.example/m/clip.mp4";
		// A download of type video/mp4 with length 10 asks for a confirm first.
		shadowOf(activity.webView).getDownloadListener().onDownloadStart(file, "", "", "video/mp4", 10);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.warnstring3), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		settle(100);
		assertNull(nextStarted());

		shadowOf(activity.webView).getDownloadListener().onDownloadStart(file, "", "", "video/mp4", 10);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle(100);
		Intent view = nextStarted();
		// The confirmed download opens the file's URL with ACTION_VIEW.
		assertEquals(Intent.ACTION_VIEW + " " + file, view.getAction() + " " + view.getDataString());
	}

	@Test
	public void pageAlertLetsTheScriptGoOnWhenClosed()
	{
		SiteServer.setWebMode(1);
		assertTrue(alertClosed(start(HtmlModeActivity.class).webView));
	}

	@Test
	public void phoneGapStartsOnTheBundledPage() throws Exception
	{
		SiteServer.setWebMode(2);
		PhoneGap activity = start(PhoneGap.class);
		WebView web = find(activity.getWindow().getDecorView(), WebView.class).get(0);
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
		// Clears the shown dialogs so the second check reads the PhoneGap screen's prompt and not
		// the first one.
		ShadowAlertDialog.reset();
		SiteServer.setWebMode(2);
		assertAsksToExit(start(PhoneGap.class));
	}

	/** Back on the first page shows the exit prompt; its cancel keeps the app. */
	private void assertAsksToExit(Activity activity)
	{
		// Calls onKeyDown directly with a back key-down event.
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
		// setup() runs the main activity through its lifecycle; the screen it starts is then read
		// by waitStarted.
		Robolectric.buildActivity(main.class, launch).setup();
		Intent intent = waitStarted();
		// The started screen must be of the type the web mode asks for.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return open(intent);
	}

	/** A finger on the window: down at y on view, moves in steps of 10 px to the other ys (from where the view was), up at the last. */
	private static void drag(View view, int... ys)
	{
		// The location is read once, so every y is taken from where the view was when the drag
		// began, even as the view moves.
		int[] at = new int[2];
		view.getLocationInWindow(at);
		int y = ys[0];
		touch(view.getRootView(), MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + y);
		for (int i = 1; i < ys.length; i++)
			while (y != ys[i])
			{
				// Each step is clamped to at most 10 px. For ys of 10 and -40 that gives moves at
				// 0, -10, -20, -30 and -40, then the up at -40.
				y += Math.max(-10, Math.min(10, ys[i] - y));
				touch(view.getRootView(), MotionEvent.ACTION_MOVE, at[0] + 10, at[1] + y);
			}
		touch(view.getRootView(), MotionEvent.ACTION_UP, at[0] + 10, at[1] + y);
	}

	private static void touch(View view, int action, int x, int y)
	{
		// Both down time and event time are 0 and meta state is 0. The event is recycled after
		// dispatch, returning it to MotionEvent's pool.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
