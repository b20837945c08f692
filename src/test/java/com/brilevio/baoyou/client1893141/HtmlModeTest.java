package com.brilevio.baoyou.client1893141;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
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
