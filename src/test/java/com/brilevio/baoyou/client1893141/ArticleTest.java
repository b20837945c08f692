/*
 * Drives the article module from end to end: each test opens cell 7 of main's grid through
 * openArticle, which keeps the channel screen and its web view in fields, and then acts through
 * the options menu, the web view client's link handling, the toolbars or SiteServer failures.
 * loaded() reads back the HTML last handed to loadDataWithBaseURL, so most checks on the page are
 * string checks on that HTML. follow feeds a link straight to shouldOverrideUrlLoading.
 * followConfirmed, loadedItem and runMenu build on follow or on the options menu for links that
 * ask first, links that start a loaded screen, and entries that reload.
 */
package com.brilevio.baoyou.client1893141;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.SiteServer;
import unnamed.ActionItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The article module: its HTML, the text size and the links in it. */
public class ArticleTest extends AppTestBase
{
	/**
	 * Set by openArticle, which every test calls first; both fields are null until then.
	 */
	private BaseActivity channel;
	private WebView web;

	/**
	 * The grid is tapped with no view, only position and id 7. waitStarted returns once the
	 * channel's content is fetched and its screen started. The web view is taken from mainView's
	 * first child, so the channel must put a ContentShowView there.
	 */
	private void openArticle()
	{
		main menu = launch();
		GridView grid = (GridView) menu.findViewById(R.id.maingrid);
		grid.performItemClick(null, 7, 7);
		channel = open(waitStarted());
		web = ContentShowView.getWebView((ContentShowView) channel.mainView.getChildAt(0));
	}

	private String loaded()
	{
		// Only loadDataWithBaseURL calls change this record; a page opened with loadUrl leaves it
		// as it was.
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void articleFromMenuLoadsItsHtml()
	{
		openArticle();
		// The message argument is the loaded HTML itself, so a failure prints what was actually
		// loaded.
		assertTrue(loaded(), loaded().contains("<h1>Welcome</h1><p>The article of the site, item .</p>"));
		assertTrue(screen(channel).contains("Article"));
	}

	@Test
	public void textSizeFromOptionsMenuReloads()
	{
		openArticle();
		// With fresh preferences the page is built at 14px.
		assertTrue(loaded().contains("font-size:14px"));
		channel.openOptionsMenu();
		settle(100);
		// The options menu exists only after openOptionsMenu and an idle looper; entry id 2 shows
		// the sizes as a list dialog.
		shadowOf(channel).getOptionsMenu().performIdentifierAction(2, 0);
		AlertDialog sizes = ShadowAlertDialog.getLatestAlertDialog();
		// Picking position 2 reloads the page at 22px and stores a text appearance style id, not a
		// pixel size, under txtSize.
		sizes.getListView().performItemClick(null, 2, 2);
		assertTrue(loaded(), loaded().contains("font-size:22px") && loaded().contains("Welcome"));
		assertEquals(android.R.style.TextAppearance_Large, app.getSharedPreferences("htmlshow", 0).getInt("txtSize", 0));
		assertFalse(sizes.isShowing());
	}

	@Test
	public void failedReloadsOfferRetryUntilTheNightModePageLoads()
	{
		openArticle();
		// the night mode toggle fetches the article again; the server answers a failed status
		SiteServer.fail("/content/Show", "Page moved");
		channel.openOptionsMenu();
		settle(100);
		shadowOf(channel).getOptionsMenu().performIdentifierAction(4, 0);
		// A failed status comes back as a dialog titled with the server's message; the first entry
		// of its list retries.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "Page moved".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		// its retry entry runs the loader again, which now fails on the network
		SiteServer.clearFailures();
		SiteServer.failHttp("/content/Show", 500);
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		// An HTTP error gives a different dialog, whose retry is its positive button rather than a
		// list entry.
		waitFor(() -> channel.getString(R.string.retry).equals(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString()));
		SiteServer.clearFailures();
		// With failures cleared this retry succeeds, and the night colour in the page shows the
		// toggle still took effect after two failed loads.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> loaded().contains("background-color:#202020;"));
		// split with limit -1 keeps trailing empty parts, so the part count minus one counts the
		// headings exactly; one heading means the retried page replaced the old one instead of
		// being added to it.
		assertEquals(1, loaded().split("<h1>Welcome</h1>", -1).length - 1);
	}

	@Test
	public void savedNightAndImageModesApplyToTheArticleOpened()
	{
		// Both settings are saved before the launch, so the first load of the article already
		// applies them.
		app.getSharedPreferences("htmlshow", 0).edit().putBoolean("NightMode", true).putInt("ShowImg", 0).commit();
		openArticle();
		assertTrue(loaded(), loaded().contains("background-color:#202020;") && loaded().contains("img{display:none;}"));
	}

	@Test
	public void refreshLinkAsksTheServerAgainWhereTheArticleIsCached()
	{
		openArticle();
		ContentShowView view = (ContentShowView) channel.mainView.getChildAt(0);
		// Gives the article's item a cache time before the refresh link is followed.
		ContentShowView.getActionItem(view).cacheTime = 10;
		// Compared by reference below: each load leaves a new record, so a new reference shows a
		// fresh load even when the HTML is identical.
		ShadowWebView.LoadDataWithBaseURL before = shadowOf(web).getLastLoadDataWithBaseURL();
		follow("link:1");
		// Also waits for the view to finish loading, so the second follow begins with no load
		// running.
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != before && !ContentShowView.isLoading(view));
		SiteServer.fail("/content/Show", "Page moved");
		follow("link:1");
		// The failure title proves the second refresh went to the server too.
		waitFor(() -> answered() && "Page moved".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
	}

	@Test
	public void pageAlertLetsTheScriptGoOnWhenClosed()
	{
		openArticle();
		assertTrue(alertClosed(web));
	}

	/**
	 * First checks that the link is in the loaded HTML, so a test fails once the page no longer
	 * offers it. Returns the next started intent, or null when the app started nothing yet, as
	 * with links that ask first.
	 */
	private Intent follow(String url)
	{
		assertTrue(url, loaded().contains("href=\"" + url + "\""));
		WebViewClient client = shadowOf(web).getWebViewClient();
		assertTrue(url, client.shouldOverrideUrlLoading(web, url));
		return nextStarted();
	}

	/**
	 * Nothing starts until the dialog's positive button is pressed; settle(0) runs the looper once
	 * so the start is recorded.
	 */
	private Intent followConfirmed(String url)
	{
		assertEquals(null, follow(url));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle(0);
		return nextStarted();
	}

	/**
	 * For links whose target is fetched before its screen starts, so it waits instead of reading
	 * the next intent at once.
	 */
	private ActionItem loadedItem(String url)
	{
		follow(url);
		return (ActionItem) waitStarted().getSerializableExtra("ActionItem");
	}

	@Test
	public void linksOfEachKeywordReachTheirTarget()
	{
		openArticle();
		assertEquals(101, loadedItem("action:0").actionId);
		assertEquals(1, loadedItem("actiongroup:1").zid);
		assertEquals(202, loadedItem("actionitem:202").actionId);
		Intent inner = follow("innerurl:http://app.appmaker.example/m/about.html");
		ActionItem browser = (ActionItem) inner.getSerializableExtra("ActionItem");
		assertEquals(10, browser.type);
		assertEquals("http://app.appmaker.example/m/about.html", browser.url);
		Intent video = follow("video:http://app.appmaker.example/m/clip.mp4");
		assertEquals(MediaPlayerActivity.class.getName(), video.getComponent().getClassName());
		assertEquals(Uri.parse("http://app.appmaker.example/m/clip.mp4"), video.getParcelableExtra("url"));
		Intent audio = follow("playaudio:http://app.appmaker.example/m/song.mp3");
		assertEquals(Intent.ACTION_VIEW, audio.getAction());
		assertEquals("http://app.appmaker.example/m/song.mp3", audio.getDataString());
		// An img: link asks first, while the bare image address below opens the image viewer
		// straight away.
		Intent image = followConfirmed("img:http://apiimg.images.example/utility/ImageShow.ashx?U=img/news1.png");
		assertEquals("http://apiimg.images.example/utility/ImageShow.ashx?U=img/news1.png", image.getStringExtra("SourceID"));
		Intent bare = follow("http://apiimg.images.example/img/news2.png");
		assertEquals(ImageViewerActivity.class.getName(), bare.getComponent().getClassName());
		assertEquals("http://apiimg.images.example/img/news2.png", bare.getStringExtra("SourceID"));
		Intent down = followConfirmed("down:http://app.appmaker.example/m/app.apk");
		assertEquals("http://app.appmaker.example/m/app.apk", down.getDataString());
		assertEquals("tel:10086", follow("tel:10086").getDataString());
		// a plain web link is left to the web view
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://app.appmaker.example/m/about.html"));
		// The plain link started nothing, and no earlier intent was left unread.
		assertEquals(null, nextStarted());
	}

	/** Shows the page in the web view as the web view reports it: a history entry. */
	private void visited(String url)
	{
		shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, url, false);
		shadowOf(web).pushEntryToHistory(url);
	}

	@Test
	public void moreLoadsTheNextPageAndBackStepsThroughThePagesThenCloses()
	{
		openArticle();
		// The three history entries made in this test give back two steps, so back calls goBack
		// twice and the third press finishes the screen.
		visited("about:blank");
		// the "more" link (nav:) fetches the article's next page in its place
		assertTrue(loaded().contains("href=\"nav:2\""));
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "nav:2"));
		waitFor(() -> loaded().contains("<h1>Welcome, page 2</h1>"));
		// The second page replaces the first instead of being appended to it.
		assertFalse(loaded().contains("<h1>Welcome</h1>"));
		assertEquals(channel.getString(R.string.loadingstring3), ShadowToast.getTextOfLatestToast());
		visited("about:blank");
		String about = "http://app.appmaker.example/m/about.html";
		web.loadUrl(about);
		visited(about);
		// open in browser shows the page outside the app
		channel.openOptionsMenu();
		settle(100);
		// Entry id 1 hands the address of the current page to an outside viewer.
		shadowOf(channel).getOptionsMenu().performIdentifierAction(1, 0);
		Intent browser = nextStarted();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(about, browser.getDataString());
		// back steps through both pages before it closes the article
		View back = ((ViewGroup) ContentShowView.getFooterBar((ContentShowView) channel.mainView.getChildAt(0))).getChildAt(0);
		back.performClick();
		back.performClick();
		assertEquals(2, shadowOf(web).getGoBackInvocations());
		assertFalse(channel.isFinishing());
		back.performClick();
		assertTrue(channel.isFinishing());
	}

	/** Runs the options menu entry and waits until the article is loaded again. */
	private Menu runMenu(int id)
	{
		// Captured before the entry runs, so the wait can tell the new load from the old one by
		// reference.
		ShadowWebView.LoadDataWithBaseURL before = shadowOf(web).getLastLoadDataWithBaseURL();
		channel.openOptionsMenu();
		settle(100);
		Menu menu = shadowOf(channel).getOptionsMenu();
		menu.performIdentifierAction(id, 0);
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != before);
		settle(100);
		return menu;
	}

	@Test
	public void imageAndOptimizeModesReloadAndToolbarTogglesBarsAndFloatingButtons()
	{
		openArticle();
		// Entry 3 turns images off: ShowImg becomes 0, the page hides img elements and the entry's
		// title then offers to turn pictures on.
		assertEquals(channel.getString(R.string.showpic_on), runMenu(3).findItem(3).getTitle().toString());
		assertEquals(0, app.getSharedPreferences("htmlshow", 0).getInt("ShowImg", 1));
		assertTrue(loaded().contains("img{display:none;}"));
		// Entry 5 stores NoOptimize as 1, and the article still loads in full.
		assertEquals(channel.getString(R.string.optimizationmode_on), runMenu(5).findItem(5).getTitle().toString());
		assertEquals(1, app.getSharedPreferences("htmlshow", 0).getInt("NoOptimize", 0));
		assertTrue(loaded().contains("<h1>Welcome</h1>"));

		ContentShowView view = (ContentShowView) channel.mainView.getChildAt(0);
		ViewGroup tools = (ViewGroup) ContentShowView.getToolBar(view);
		View footer = ContentShowView.getFooterBar(view);
		View floatBack = ContentShowView.getContentView(view);
		View floatMenu = ContentShowView.getBottomView(view);
		// The first tool button hides the header bar.
		tools.getChildAt(0).performClick();
		assertEquals(View.GONE, ContentShowView.getHeaderBar(view).getVisibility());
		// the mode toggle swaps the toolbars for the floating buttons, a tap on the floating menu brings the bar back
		tools.getChildAt(1).performClick();
		assertEquals(View.GONE, footer.getVisibility());
		assertEquals(View.GONE, tools.getVisibility());
		assertEquals(View.VISIBLE, floatBack.getVisibility());
		touchTap(floatMenu);
		assertEquals(View.GONE, floatMenu.getVisibility());
		assertEquals(View.VISIBLE, footer.getVisibility());
		// a touch on the page shows the toolbars again; the floating back button closes the only page
		touchTap(web);
		// The mode toggle shows the floating buttons once more.
		tools.getChildAt(1).performClick();
		assertEquals(View.VISIBLE, floatBack.getVisibility());
		// Only one page is in the history here, so the floating back button finishes the screen.
		touchTap(floatBack);
		assertTrue(channel.isFinishing());
	}
}
