/*
 * Exercises the channel screen opened from main's grid, mostly through its CListView. The tests
 * cover rows and paging, opening a row and the result codes a started screen hands back, the menu
 * bar, refused and failing loads, the one-time tip, the drag that reveals the left layer,
 * sub-tabs, and the channel types that go on to other screens. Each test starts with openMenuCell
 * and reads the screen through screen and texts. screen lays the decor view out at 480 by 800, so
 * that lists have row views. child finds a laid-out child by its text, and drag and touch send raw
 * motion events at a fixed height of 300.
 */
package com.brilevio.baoyou.client1893141;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.brilevio.baoyou.client1893141.view.CListView;
import com.brilevio.baoyou.client1893141.view.ContentShowView;
import com.brilevio.baoyou.client1893141.view.CShakeView;
import com.google.zxing.client.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

import server.SiteServer;
import unnamed.ActionItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The channel screen and its plain list, opened from the main menu: rows, paging, opening a row,
 * the menu bar, sub-tabs, a failing status and the other channel types.
 */
public class ChannelListTest extends AppTestBase
{
	/** The laid-out child of parent whose texts hold text. */
	private static View child(BaseActivity activity, ViewGroup parent, String text)
	{
		// Lays the screen out first; an AdapterView that has not been laid out has no row children
		// to search.
		screen(activity);
		for (int i = 0; i < parent.getChildCount(); i++)
			if (texts(parent.getChildAt(i)).contains(text))
				return parent.getChildAt(i);
		// The message lists the parent's texts, so a failure shows what was there instead.
		throw new AssertionError("no " + text + " in " + texts(parent));
	}

	@Test
	public void listShowsRowsAppendsNextPageAndOpensRow()
	{
		// Cell 0 of the grid is the News channel with a plain list.
		BaseActivity activity = openMenuCell(0);
		ListView list = CListView.getListView((CListView) activity.mainView.getChildAt(0));
		assertEquals("News", activity.titleView.getText().toString());
		assertTrue(screen(activity).containsAll(Arrays.asList("All", "Topic 1", "Info 2", "Product 3", "Info 5")));
		// The first page has five rows and the see-more row at position 5; after the next page the
		// count of 11 is ten rows and that row.
		assertEquals(activity.getString(R.string.seemore), texts(list.getAdapter().getView(5, null, list)).get(0));

		// scrolling to the last row loads the next page
		list.setSelection(5);
		// Selecting the last row starts the next page; the wait is on the count going from 6 to
		// 11.
		waitFor(() -> list.getCount() == 11);
		assertEquals("Topic 1", texts(list.getAdapter().getView(0, null, list)).get(0));
		assertEquals("Topic 7", texts(list.getAdapter().getView(6, null, list)).get(0));

		list.setSelection(0);
		// child lays the list out again after the selection moved back, so the first row is on
		// screen to click.
		child(activity, list, "Topic 1").performClick();
		Intent row = waitStarted();
		ActionItem item = (ActionItem) row.getSerializableExtra("ActionItem");
		assertEquals(201, item.actionId);
		assertEquals("1", item.sourceId);

		// what the opened screen hands back: 8 reloads main, 7 goes back to it, 1 closes, 6 passes a refresh up and closes
		shadowOf(activity).receiveResult(row, 8, null);
		Intent home = nextStarted();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue(home.getBooleanExtra("RELOAD", false));
		shadowOf(activity).receiveResult(row, 7, null);
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, nextStarted().getFlags());
		shadowOf(activity).receiveResult(row, 1, null);
		assertTrue(activity.isFinishing());
		// Result 1 finishes this screen without setting a result, so the code stays 0.
		assertEquals(0, shadowOf(activity).getResultCode());
		shadowOf(activity).receiveResult(row, 6, null);
		// Result 6 sets code 2 on this screen for the screen that opened it.
		assertEquals(2, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void plainRowWithTwoActionsOffersBoth()
	{
		BaseActivity news = openMenuCell(0);
		news.menuButton.performClick();
		// Places is reached through the menu bar of the News channel.
		child(news, news.menuBar, "Places").performClick();
		BaseActivity places = open(waitStarted());
		ListView list = CListView.getListView((CListView) places.mainView.getChildAt(0));
		waitFor(() -> list.getCount() > 0);
		// a place row (a plain row here) has two actions: its button lists both
		Button button = (Button) list.getAdapter().getView(0, null, list).findViewById(R.id.actionbtn);
		assertEquals(View.VISIBLE, button.getVisibility());
		button.performClick();
		// The dialog offers both actions of the row in their order.
		assertEquals("[Card, Read]", Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
	}

	@Test
	public void menuBarRefreshShowsFailingStatusAndRetries()
	{
		BaseActivity activity = openMenuCell(0);
		CListView view = (CListView) activity.mainView.getChildAt(0);
		ListView list = CListView.getListView(view);
		// The menu bar stays hidden until the menu button is pressed.
		assertEquals(View.GONE, activity.menuBar.getVisibility());
		activity.menuButton.performClick();
		assertEquals(View.VISIBLE, activity.menuBar.getVisibility());

		// The list request now gets a failed status with this message instead of rows.
		SiteServer.fail("/content/List", "List closed");
		child(activity, activity.menuBar, activity.getString(R.string.refresh)).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("List closed", shadowOf(dialog).getTitle().toString());
		assertEquals(Arrays.asList(activity.getString(R.string.retry), activity.getString(R.string.close)), texts(dialog.getListView()));
		// The message also takes the place of the list's rows.
		assertEquals(Arrays.asList("List closed"), texts(list));
		// the refused load is over: the list may load again
		assertFalse(CListView.isLoading(view));

		SiteServer.clearFailures();
		// Item 0 is the retry; the list loads its first page again, six entries.
		shadowOf(dialog).clickOnItem(0);
		waitFor(() -> list.getCount() == 6);
		// the "see more" row loads the next page too
		list.getAdapter().getView(5, null, list).performClick();
		waitFor(() -> list.getCount() == 11);
		// a label reloads the list from its first page
		child(activity, (ViewGroup) view.getChildAt(0), "Latest").findViewById(R.id.text).performClick();
		waitFor(() -> list.getCount() == 6);
		// The tapped label's index, 1, is kept as the selection.
		assertEquals(1, CListView.getSelectedIndex(view));

		// An HTTP error instead of a failed status; waiting for a different dialog object keeps
		// the earlier one from being read.
		SiteServer.failHttp("/content/List", 500);
		child(activity, activity.menuBar, activity.getString(R.string.refresh)).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.retry), error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// The negative button of this dialog closes the channel screen.
		error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		settle(100);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void photoRowsReusingTheSeeMoreRowShowTheirActionAndTheLastPagesRowShowsLoading()
	{
		BaseActivity activity = openMenuCell(0);
		CListView view = (CListView) activity.mainView.getChildAt(0);
		ListView list = CListView.getListView(view);
		// Switches the list to its Photos label; the wait reads the laid-out screen until the
		// first photo shows.
		child(activity, (ViewGroup) view.getChildAt(0), "Photos").findViewById(R.id.text).performClick();
		waitFor(() -> screen(activity).contains("Photo 1"));

		// a "see more" row reused for a photo shows the photo's action
		View seeMore = list.getAdapter().getView(5, null, list);
		// The see-more view is passed as the view to reuse, and the photo row built from it still
		// shows its action.
		assertEquals(Arrays.asList("Photo 1", "View"), texts(list.getAdapter().getView(0, seeMore, list)));

		// while the last page loads, the "see more" row shows its loading only, also in a reused photo row
		View photo = list.getAdapter().getView(1, null, list);
		list.getAdapter().getView(5, null, list).performClick();
		// A photo row is reused for position 5 while its page is loading.
		View loading = list.getAdapter().getView(5, photo, list);
		assertEquals(Arrays.asList(), texts(loading));
		assertEquals(View.VISIBLE, loading.findViewById(R.id.loading).getVisibility());
		// While the page loads, the row shows only its spinner and takes no click.
		assertFalse(loading.hasOnClickListeners());
		// Photo 6 opens the next page and appears at position 5 once it arrives.
		waitFor(() -> texts(list.getAdapter().getView(5, null, list)).contains("Photo 6"));
	}

	@Test
	public void tipShowsOnceAndHidesOnItsTimerOrATap()
	{
		BaseActivity first = openMenuCell(0);
		assertEquals(View.VISIBLE, first.tipLayout.getVisibility());
		// On looper time the tip hides after 2000 ms: still shown at 1900, gone after 100 more.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertEquals(View.VISIBLE, first.tipLayout.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(View.GONE, first.tipLayout.getVisibility());

		// shown once only; a tap hides it before its time
		assertEquals(View.GONE, open(first.getIntent()).findViewById(R.id.tiplayout).getVisibility());
		// Removing showtip from the default preferences lets the tip show once more.
		app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().remove("showtip").commit();
		BaseActivity again = open(first.getIntent());
		again.tipLayout.performClick();
		assertEquals(View.GONE, again.tipLayout.getVisibility());
	}

	@Test
	public void draggingRevealsTheLeftLayerAndAFullWidthCloses()
	{
		BaseActivity activity = openMenuCell(0);
		ViewGroup.MarginLayoutParams content = (ViewGroup.MarginLayoutParams) activity.findViewById(R.id.mainLayout).getLayoutParams();
		ViewGroup.MarginLayoutParams left = (ViewGroup.MarginLayoutParams) activity.findViewById(R.id.leftLayout).getLayoutParams();
		// Laid out first so the layers have widths for the drag to measure against.
		screen(activity);
		// a drag of part of the menu width shows that part of the left layer, then slides back
		drag(activity.mainView, 20, 40, 60, 100);
		assertTrue(content.leftMargin > 0 && content.leftMargin < left.width);
		// The left layer trails the content by exactly its width, so its right edge meets the
		// content's left edge.
		assertEquals(content.leftMargin - left.width, left.leftMargin);
		// Lifting the finger lets the content slide back to 0 over time, so the wait polls for it.
		touch(activity.mainView, MotionEvent.ACTION_UP, 100);
		waitFor(() -> content.leftMargin == 0);
		assertFalse(activity.isFinishing());

		// a drag of the full menu width closes the screen
		drag(activity.mainView, 10, 20, 40, 80, 160, 240);
		// A left margin of 0 means the left layer is fully shown.
		assertEquals(0, left.leftMargin);
		touch(activity.mainView, MotionEvent.ACTION_UP, 240);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void appChannelOpensTheNamedAppOrElseTheArticle() throws Exception
	{
		BaseActivity activity = openMenuCell(0);
		activity.menuButton.performClick();
		child(activity, activity.menuBar, "Reader").performClick();
		// With no such app installed, the channel falls back to showing the article.
		BaseActivity article = open(waitStarted());
		assertTrue(article.mainView.getChildAt(0) instanceof ContentShowView);
		waitFor(() -> screen(article).contains("Article"));

		// Registers a launcher activity so the named app counts as installed; the channel screen
		// then starts that activity.
		ComponentName reader = new ComponentName("com.example.reader", "com.example.reader.Main");
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(reader);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(reader, launcher);
		activity.menuButton.performClick();
		child(activity, activity.menuBar, "Reader").performClick();
		open(waitStarted());
		assertEquals(reader, nextStarted().getComponent());
	}

	@Test
	public void layerFollowsTheFingerFromARowOrBetweenRows()
	{
		BaseActivity activity = openMenuCell(0);
		// Taps the tip away before the drag.
		activity.tipLayout.performClick();
		ViewGroup.MarginLayoutParams content = (ViewGroup.MarginLayoutParams) activity.findViewById(R.id.mainLayout).getLayoutParams();
		ListView list = CListView.getListView((CListView) activity.mainView.getChildAt(0));
		// a 30 px drag through the window, on the first row and then on the divider below it
		for (int i = 1; i <= 2; i++)
		{
			screen(activity);
			int[] at = new int[2];
			list.getChildAt(0).getLocationInWindow(at);
			// i=1 gives half the row height, the row's middle; i=2 gives the full height, the
			// divider below it. For a 60 px row that is 30 and then 60 below its top.
			int y = at[1] + list.getChildAt(0).getHeight() * i / 2;
			View window = activity.getWindow().getDecorView();
			// Seven events from x 100 to 130 in steps of 5: one down, then six moves.
			for (int x = 100; x <= 130; x += 5)
				window.dispatchTouchEvent(MotionEvent.obtain(0, 0, x == 100 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
			window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 130, y, 0));
			// The content's margin follows the finger exactly, 30 px, whether the drag starts on a
			// row or on the divider.
			assertEquals(30, content.leftMargin);
			waitFor(() -> content.leftMargin == 0);
		}
	}

	/** Touches view at x: down at the first, then moves to the others. */
	private static void drag(View view, int... xs)
	{
		touch(view, MotionEvent.ACTION_DOWN, xs[0]);
		for (int i = 1; i < xs.length; i++)
			touch(view, MotionEvent.ACTION_MOVE, xs[i]);
	}

	private static void touch(View view, int action, int x)
	{
		// Every event is at y 300 in the view; it is recycled after dispatch because obtain takes
		// it from a shared pool.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, 300, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void subTabSwitchLoadsTheTab()
	{
		BaseActivity activity = openMenuCell(6);
		ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.subtabview);
		assertEquals(Arrays.asList("Commodity", "Post", "User", "Picture"), texts(tabs));
		// The first tab's item has layout 11; after the switch to Post it is 12.
		assertEquals(11, CShakeView.getActionItem((CShakeView) activity.mainView.getChildAt(0)).layout);

		child(activity, tabs, "Post").performClick();
		// Waits until mainView again holds a single child, the view of the new tab.
		waitFor(() -> activity.mainView.getChildCount() == 1);
		assertEquals(12, CShakeView.getActionItem((CShakeView) activity.mainView.getChildAt(0)).layout);
		int current = activity.getResources().getColor(R.color.submenuCurrentColor);
		// Only the current tab's name takes the current colour.
		assertEquals(current, ((unnamed.TabItemView) tabs.getChildAt(1)).nameView.getCurrentTextColor());
		assertFalse(current == ((unnamed.TabItemView) tabs.getChildAt(0)).nameView.getCurrentTextColor());
	}

	@Test
	public void otherChannelTypesReachTheirTargets()
	{
		BaseActivity activity = openMenuCell(0);
		activity.menuButton.performClick();
		String[] titles = { "Call", "Web", "Pictures", "Scan" };
		// Paired with titles by index; each target is a class name, or an action and its data, as
		// the check below builds it.
		String[] targets = { Intent.ACTION_DIAL + " tel:01012345678", Intent.ACTION_VIEW + " http://app.appmaker.example/m/about.html", ImageViewerActivity.class.getName(), CaptureActivity.class.getName() };
		for (int i = 0; i < titles.length; i++)
		{
			child(activity, activity.menuBar, titles[i]).performClick();
			// Each channel opens its own screen first, which then starts the target; that second
			// start is the one read.
			open(waitStarted());
			Intent target = nextStarted();
			assertEquals(targets[i], target.getComponent() != null ? target.getComponent().getClassName() : target.getAction() + " " + target.getDataString());
			// Opens the menu bar again before the next title.
			activity.menuButton.performClick();
		}

		child(activity, activity.menuBar, "WeChat").performClick();
		open(waitStarted());
		// The share channel shows a message asking to install its app, which is not installed
		// here.
		assertEquals(activity.getString(R.string.msg_share_installwx), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// Cell 13's channel screen goes on to PaylistActivity, read as the start after the
		// channel's own.
		openMenuCell(13);
		assertEquals(PaylistActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
