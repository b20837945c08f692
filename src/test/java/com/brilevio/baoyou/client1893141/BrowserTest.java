package com.brilevio.baoyou.client1893141;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.brilevio.baoyou.client1893141.view.InnerWebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app browser module. */
public class BrowserTest extends AppTestBase
{
	@Test
	public void browserLoadsItsUrlAndGoesBack()
	{
		saveLogin("u1", "demo");
		main menu = launch();
		GridView grid = (GridView) menu.findViewById(R.id.maingrid);
		grid.performItemClick(null, 12, 12);
		BaseActivity channel = open(waitStarted());
		InnerWebView view = (InnerWebView) channel.mainView.getChildAt(0);
		WebView web = InnerWebView.getWebView(view);
		String first = "http://app.appmaker.example/m/about.html?u=demo";
		assertEquals(first, shadowOf(web).getLastLoadedUrl());
		// the web view keeps the pages it loads in its history
		shadowOf(web).pushEntryToHistory(first);

		// a plain link is left to the web view, which loads it
		String next = "http://app.appmaker.example/m/about.html?page=2";
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next));
		web.loadUrl(next);
		shadowOf(web).pushEntryToHistory(next);
		// the floating menu button brings the toolbar; its back button goes back a page
		touchTap(InnerWebView.getFloatingMenuButton(view));
		LinearLayout toolbar = InnerWebView.getToolbar(view);
		assertEquals(View.VISIBLE, toolbar.getVisibility());
		toolbar.getChildAt(0).performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertEquals(first, web.getUrl());
		assertFalse(channel.isFinishing());
		// a download the page starts opens outside the app only after the confirm
		String apk = "http://app.appmaker.example/m/app.apk";
		shadowOf(web).getDownloadListener().onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 10);
		assertEquals(null, nextStarted());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle(0);
		assertEquals(apk, nextStarted().getDataString());
		// the page's file input starts the chooser; the picked file reaches the page
		Uri[][] picked = new Uri[1][];
		assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> picked[0] = uris, null));
		ShadowActivity.IntentForResult chooser = shadowOf(channel).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
		Uri file = Uri.parse("content://files/photo.png");
		shadowOf(channel).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
		assertArrayEquals(new Uri[] { file }, picked[0]);
		// with no page behind, back closes the browser
		toolbar.getChildAt(0).performClick();
		assertTrue(channel.isFinishing());
	}

	@Test
	public void pageAlertLetsTheScriptGoOnWhenClosed()
	{
		main menu = launch();
		((GridView) menu.findViewById(R.id.maingrid)).performItemClick(null, 12, 12);
		BaseActivity channel = open(waitStarted());
		assertTrue(alertClosed(InnerWebView.getWebView((InnerWebView) channel.mainView.getChildAt(0))));
	}
}
