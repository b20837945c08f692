package com.brilevio.baoyou.client1893141;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;

import com.brilevio.baoyou.client1893141.component.ModulePageLayout;
import com.brilevio.baoyou.client1893141.view.ModulePageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import server.SiteServer;
import unnamed.ActionItem;
import unnamed.BitmapUtil;
import unnamed.ImageModuleView;
import unnamed.InnerItem;
import unnamed.ListAdapter;
import unnamed.ListModuleView;
import unnamed.ModuleItemAdapter;
import unnamed.WbwallFeedAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Module pages (/content/DynaPage) opened from the main menu: native modules, search, html. */
public class ModulePageTest extends AppTestBase
{
	@Test
	public void nativePageShowsEachModuleKindAndItemsOpenTheirActions()
	{
		BaseActivity activity = openModule("Module page");
		List<String> texts = screen(activity);
		for (String text : new String[] { "Today", "Slide 1", "Cell 1", "Row 1", "Wall post", "Wall shop", "Wall forum topic", "News 2" })
			assertTrue(text + " in " + texts, texts.contains(text));
		assertTrue(activity.findViewById(R.id.modulesearch_text) instanceof EditText);

		// a finger's tap on a grid cell opens its action (a list)
		touchTap(clickable(withText(activity.getWindow().getDecorView(), "Cell 2")));
		assertEquals(101, action(waitStarted()).actionId);

		// the banner opens its article
		tap(find(activity.getWindow().getDecorView(), ImageModuleView.class).get(0));
		assertEquals("1", action(waitStarted()).sourceId);

		// the gallery shows its pictures; a picture opens its article
		Gallery gallery = (Gallery) activity.findViewById(R.id.modulegallery_gallery);
		ImageView slide = (ImageView) gallery.getChildAt(0).findViewById(R.id.image);
		Bitmap fallback = ModulePageLayout.getDefaultImage(find(activity.getWindow().getDecorView(), ModulePageLayout.class).get(0));
		waitFor(() -> slide.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) slide.getDrawable()).getBitmap() != fallback);
		gallery.performItemClick(gallery.getChildAt(0), 1, 1);
		ActionItem article = action(waitStarted());
		assertEquals(201, article.actionId);
		assertEquals("2", article.sourceId);

		// the last picture has no action: it shows, and a tap opens nothing
		gallery.setSelection(2);
		screen(activity);
		gallery.performItemClick(gallery.getSelectedView(), 2, 2);
		settle(100);
		assertNull(nextStarted());
	}

	@Test
	public void listRowsKeepTheirSizeAndTheirPositionsColour()
	{
		BaseActivity activity = openModule("Module page");
		screen(activity);
		ListView rows = list(activity, ModuleItemAdapter.class);
		ListView news = list(activity, ListAdapter.class);
		// Row 1's {0} picture is a 64dp square; Row 2 has no {0} and keeps its own size
		assertEquals(BitmapUtil.dipToPx(activity, 64F), rows.getChildAt(0).findViewById(R.id.modulelist_image).getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, rows.getChildAt(1).findViewById(R.id.modulelist_image).getLayoutParams().width);

		// rows of style 8 and 9 alternate their colours, also when the first row is reused for the second
		assertEquals(activity.getResources().getColor(R.color.listcolor2), colour(rows.getAdapter().getView(1, rows.getChildAt(0), rows)));
		assertEquals(activity.getResources().getColor(R.color.CustomListColor3), colour(news.getAdapter().getView(1, news.getChildAt(0), news)));
	}

	@Test
	public void searchReloadsThePageWithTheMatchingItems()
	{
		BaseActivity activity = openModule("Module page");
		search(activity, "row 2");
		waitFor(() -> !screen(activity).contains("Row 1"));
		List<String> texts = screen(activity);
		assertTrue(texts.toString(), texts.contains("Row 2"));
		assertFalse(texts.toString(), texts.contains("Cell 1") || texts.contains("Row 3"));
	}

	@Test
	public void failedReloadsOfferRetry()
	{
		BaseActivity activity = openModule("Module page");
		// a failing status: its message over a list ending in retry
		SiteServer.fail("/content/DynaPage", "Page closed");
		search(activity, "row 3");
		waitFor(() -> answered() && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Page closed", shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.retry), shadowOf(dialog).getItems()[0].toString());
		SiteServer.clearFailures();
		shadowOf(dialog).clickOnItem(0);
		waitFor(() -> !screen(activity).contains("Row 1"));
		assertTrue(screen(activity).contains("Row 3"));

		// a broken answer: an error dialog whose retry button loads again
		ShadowAlertDialog.reset();
		SiteServer.failHttp("/content/DynaPage", 500);
		search(activity, "");
		waitFor(() -> answered());
		SiteServer.clearFailures();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> screen(activity).contains("Row 1"));
	}

	@Test
	public void htmlPageLoadsItsHtmlAndItsGroupLinkOpensTheGroup()
	{
		BaseActivity activity = openModule("HTML page");
		WebView web = ModulePageView.getWebView(find(activity.getWindow().getDecorView(), ModulePageView.class).get(0));
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("An HTML module page."));
		assertEquals(View.VISIBLE, web.getVisibility());

		// "actionitems:7" opens module 7's actions, the first one with the others as tabs
		String link = html.replaceFirst("(?s).*href=\"(actionitems:[^\"]*)\".*", "$1");
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		Intent intent = waitStarted();
		assertEquals(111, action(intent).actionId);
		assertEquals(4, ((InnerItem) intent.getSerializableExtra("InnerItem")).moduleInfo.items.size());
	}

	@Test
	public void mainMenuAsAModulePageOpensItsItems()
	{
		SiteServer.setMainPage("501");
		main menu = launch();
		List<String> texts = screen(menu);
		assertTrue(texts.toString(), texts.contains("Cell 1") && texts.contains("Row 3"));
		tap(withText(menu.getWindow().getDecorView(), "Row 3"));
		assertEquals("3", action(waitStarted()).sourceId);
	}

	@Test
	public void wallRowsReusedForAnotherItemShowOnlyThatItem()
	{
		BaseActivity activity = openModule("Module page");
		ListView wall = null;
		for (ListModuleView module : find(activity.getWindow().getDecorView(), ListModuleView.class))
			if (module.listView.getAdapter() instanceof WbwallFeedAdapter)
				wall = module.listView;
		Adapter adapter = wall.getAdapter();

		// a shop row with a picture and a summary, reused for a shop item with neither
		View shop = adapter.getView(1, null, wall);
		assertEquals(View.VISIBLE, shop.findViewById(R.id.wbwall_shop_image).getVisibility());
		assertEquals(shop, adapter.getView(3, shop, wall));
		assertEquals(View.GONE, shop.findViewById(R.id.wbwall_shop_image).getVisibility());
		assertEquals(Arrays.asList("Wall shop 2"), texts(shop));

		// a forum row with a picture, reused for a topic without one, and back
		View forum = adapter.getView(4, null, wall);
		assertEquals(View.VISIBLE, forum.findViewById(R.id.wbwall_forum_image).getVisibility());
		adapter.getView(2, forum, wall);
		assertEquals(View.GONE, forum.findViewById(R.id.wbwall_forum_image).getVisibility());
		assertEquals(Arrays.asList("Wall forum topic", "Who has tried it?", "2026-03-04"), texts(forum));
		adapter.getView(4, forum, wall);
		assertEquals(Arrays.asList("Wall forum photo"), texts(forum));

		// a post row reused for a post with no name, time, text or avatar; the wall's stripes
		// (style 8) follow the position, not the row's first one
		View post = adapter.getView(5, null, wall);
		assertEquals(activity.getResources().getColor(R.color.listcolor2), ((ColorDrawable) post.getBackground()).getColor());
		adapter.getView(6, post, wall);
		List<String> texts = texts(post);
		assertFalse(texts.toString(), texts.contains("Wall writer") || texts.contains("2026-03-07") || texts.contains("A wall post"));
		assertEquals(View.GONE, post.findViewById(R.id.Avatar).getVisibility());
		assertEquals(activity.getResources().getColor(R.color.listcolor1), ((ColorDrawable) post.getBackground()).getColor());
	}

	private void search(BaseActivity activity, String key)
	{
		((EditText) activity.findViewById(R.id.modulesearch_text)).setText(key);
		activity.findViewById(R.id.modulesearch_btn).performClick();
	}

	private static ListView list(BaseActivity activity, Class<?> adapter)
	{
		for (ListView list : find(activity.getWindow().getDecorView(), ListView.class))
			if (adapter.isInstance(list.getAdapter()))
				return list;
		throw new AssertionError("no list of " + adapter.getSimpleName());
	}

	private static int colour(View row)
	{
		return ((ColorDrawable) row.getBackground()).getColor();
	}

	private static ActionItem action(Intent intent)
	{
		return (ActionItem) intent.getSerializableExtra("ActionItem");
	}
}
