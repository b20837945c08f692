/*
 * Robolectric tests for the detail screens opened from the main menu: a shop item, a post with its
 * comment list, and a profile. Each test opens a module by its menu name and reads the texts on
 * screen. It then drives taps and activity results and checks what is shown, what is launched, and
 * how dialogs behave. SiteServer makes server paths fail and clears those failures so that error
 * and retry paths can be reached.
 */
package com.brilevio.baoyou.client1893141;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import com.brilevio.baoyou.client1893141.view.CommodityDetailPageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.SiteServer;
import unnamed.ActionItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail pages opened from the main menu: a shop item, a post with its comments, a person's profile. */
public class DetailPageTest extends AppTestBase
{
	/**
	 * Builds each row's text from a fresh adapter view (convertView null) joined with single
	 * spaces, so rows scrolled off screen are read as well, for example "Commenter 1 Comment 1".
	 */
	private static List<String> rows(ListView list)
	{
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows.add(String.join(" ", texts(list.getAdapter().getView(i, null, list))));
		return rows;
	}

	@Test
	public void shopItemShowsItsFieldsAndBuyLaunchesTheBuyAction()
	{
		BaseActivity channel = openModule("Shop item");
		// containsAll checks only that these texts appear somewhere on screen, not their order.
		assertTrue(screen(channel).containsAll(Arrays.asList("Blue teapot", "19.90", "7 折", "29.90", "Porcelain", "Free delivery",
				"Ships in 2 days", "Buy", "Favourite", "Shop A", "Sale this week", "Related 1", "Related 4")));
		tap(withText(channel.getWindow().getDecorView(), "Buy"));
		Intent buy = waitStarted();
		// The launched intent carries the Buy button's ActionItem, whose actionId here is 401.
		assertEquals(401, ((ActionItem) buy.getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void shopPageWithoutGoodsStillShowsItsTitle()
	{
		BaseActivity channel = openModule("Shop item");
		GridView related = CommodityDetailPageView.getRelatedGrid(find(channel.getWindow().getDecorView(), CommodityDetailPageView.class).get(0));
		// Position 4 of the related grid's adapter is tapped, and the screen it launches is opened
		// in turn.
		tap(related.getAdapter().getView(4, null, related));
		BaseActivity shop = open(waitStarted());
		// Gives the opened shop screen time to load before its title is read.
		settle(300);
		assertEquals("Shop B", shop.titleView.getText().toString());
	}

	@Test
	public void shopItemReloadFailureOffersRetryAndClose()
	{
		BaseActivity channel = openModule("Shop item");
		// Kept so that the screen after a successful retry can be compared with it.
		List<String> shown = screen(channel);
		tap(withText(channel.getWindow().getDecorView(), "Buy"));
		Intent buy = waitStarted();
		// the screen it opened asks for a refresh (result 2) while the server is down
		SiteServer.failHttp("/content/Show", 500);
		shadowOf(channel).receiveResult(buy, 2, null);
		waitFor(() -> answered());
		// Held so the wait further down can tell the second error dialog from this one.
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		// Failures are cleared before pressing the positive button, so the reload it starts
		// succeeds.
		SiteServer.clearFailures();
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle(1500);
		// the retry loads the page again and no error follows
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(shown, screen(channel));
		SiteServer.failHttp("/content/Show", 500);
		shadowOf(channel).receiveResult(buy, 2, null);
		// Waits for an error dialog other than the first one, raised by the second failing reload.
		waitFor(() -> answered() && ShadowAlertDialog.getLatestAlertDialog() != error);
		// The negative button of the error dialog closes the whole channel screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		settle(0);
		assertTrue(channel.isFinishing());
	}

	/** The post opened from the menu: its list, the post and tabs as header, then the current tab's rows. */
	private ListView openPost()
	{
		// Keeps the last ListView in the tree whose adapter has rows; it returns null if none has
		// any.
		BaseActivity channel = openModule("Post");
		ListView comments = null;
		for (ListView list : find(channel.getWindow().getDecorView(), ListView.class))
			if (list.getAdapter() != null && list.getAdapter().getCount() > 0)
				comments = list;
		return comments;
	}

	@Test
	public void postShowsItsFieldsAndSeeMoreAppendsTheNextComments()
	{
		ListView list = openPost();
		List<String> rows = rows(list);
		// One header row, five comments and a trailing "See more" row give seven rows.
		assertEquals(Arrays.asList("Writer 1 The first post More Option Comments :12 Reposts :3", "Commenter 1 Comment 1",
				"Commenter 2 Comment 2", "Commenter 3 Comment 3", "Commenter 4 Comment 4", "Commenter 5 Comment 5", "See more"), rows);
		tap(withText(list.getAdapter().getView(rows.size() - 1, null, list), "See more"));
		// Loading is asynchronous, so this waits until the adapter holds more than the seven rows
		// read before the tap.
		waitFor(() -> list.getAdapter().getCount() > rows.size());
		// Rows 5 to 11: comment 5 stays in place, comments 6 to 10 follow it, and a new "See more"
		// ends the list.
		assertEquals(Arrays.asList("Commenter 5 Comment 5", "Commenter 6 Comment 6", "Commenter 7 Comment 7", "Commenter 8 Comment 8",
				"Commenter 9 Comment 9", "Commenter 10 Comment 10", "See more"), rows(list).subList(5, 12));
	}

	@Test
	public void backOnCommentsAfterRepostsSeeMoreAppendsComments()
	{
		ListView list = openPost();
		for (String tab : new String[] { "Reposts :3", "Comments :12" })
		{
			tap(withText(list.getAdapter().getView(0, null, list), tab));
			// Each tab switch is given 500 ms on the main looper so its rows load before the next
			// tap.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		}
		int count = list.getAdapter().getCount();
		tap(withText(list.getAdapter().getView(count - 1, null, list), "See more"));
		waitFor(() -> list.getAdapter().getCount() > count);
		// After the switch back, the next page still continues the comments from comment 6.
		assertEquals(Arrays.asList("Commenter 5 Comment 5", "Commenter 6 Comment 6"), rows(list).subList(5, 7));
	}

	@Test
	public void namesWithoutAnActionOpenNothing()
	{
		ListView list = openPost();
		tap(withText(list.getAdapter().getView(0, null, list), "Writer 1"));
		tap(withText(list.getAdapter().getView(1, null, list), "Commenter 1"));
		settle(300);
		// A null next-started intent means neither name tap launched a screen.
		assertEquals(null, nextStarted());
	}

	@Test
	public void profileRetryAfterARefusedReloadAsksTheServerAgain()
	{
		BaseActivity channel = openModule("Profile");
		tap(withText(channel.getWindow().getDecorView(), "Message"));
		Intent message = waitStarted();
		// Result code 2 from the message screen makes the profile reload, which this refusal turns
		// into a dialog.
		SiteServer.fail("/content/Show", "Refused");
		shadowOf(channel).receiveResult(message, 2, null);
		waitFor(() -> answered());
		// A different message for the second refusal lets the wait below prove that the retry made
		// a new request.
		SiteServer.fail("/content/Show", "Refused again");
		// Item 0 of the refusal dialog is the retry.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		waitFor(() -> "Refused again".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
	}

	@Test
	public void profileShowsItsFields()
	{
		BaseActivity channel = openModule("Profile");
		// The profile's texts must appear exactly in this order.
		assertEquals(Arrays.asList("Profile", "Writer 1", "Follow", "Message", "Beijing", "Writes posts", "8", "Posts", "5", "Fans", "2",
				"Follows", "Writer 1", "The first post", "2026-02-01", "See more"), screen(channel));
	}
}
