/*
 * Calls ApiHelper directly, without screens, against SiteServer and checks module items, paged
 * lists, article html, a failing status, the cache and an HTTP error.
 */
package com.brilevio.baoyou.client1893141;

import org.junit.Test;

import server.SiteServer;
import unnamed.ActionEntry;
import unnamed.ActionItem;
import unnamed.ApiException;
import unnamed.ApiHelper;
import unnamed.ListInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The model and network layer: what the screens read through ApiHelper from the server stand-in.
 */
public class ApiTest extends AppTestBase
{
	/**
	 * Each title is followed by a semicolon, so two entries give A;B; and an empty list gives an
	 * empty string.
	 */
	private static String titles(ListInfo list)
	{
		StringBuilder text = new StringBuilder();
		for (Object entry : list.entries)
			text.append(((ActionEntry) entry).title).append(';');
		return text.toString();
	}

	@Test
	public void readsModulesListsPagesAndFailures() throws Exception
	{
		ActionItem news = (ActionItem) ApiHelper.fetchZidItems(app, 1, false, false).items.get(0);
		assertEquals(101, news.actionId);
		assertEquals("News", news.title);

		// Pages of five: page 1 holds News 1 to 5, page 2 News 6 to 10, and there are three pages
		// in all.
		ListInfo first = ApiHelper.fetchList(app, news, "", 1, 200, false);
		ListInfo second = ApiHelper.fetchList(app, news, "", 2, 200, false);
		assertTrue(first.status.success);
		assertEquals("News 1;News 2;News 3;News 4;News 5;", titles(first));
		assertEquals("News 6;News 7;News 8;News 9;News 10;", titles(second));
		assertEquals(3, first.paging.totalPages);

		ActionItem article = (ActionItem) ApiHelper.fetchZidItems(app, 10, false, false).items.get(0);
		String html = ApiHelper.fetchShowContent(app, article.zid, article.actionId, "7", "", 1, 0, "", "", 200, article, false).html;
		assertTrue(html, html.startsWith("<h1>Welcome</h1><p>The article of the site, item 7.</p>"));

		// A failure reported by the server comes back as a status with success false and its
		// message, not as an exception.
		SiteServer.fail("/content/List", "Closed for the night");
		ListInfo failed = ApiHelper.fetchList(app, news, "", 1, 200, false);
		assertFalse(failed.status.success);
		assertEquals("Closed for the night", failed.status.message);
	}

	/** A fresh cached answer stands in for the server; a negative cacheTime always asks it. */
	@Test
	public void cacheAndHttpFailure() throws Exception
	{
		ActionItem news = (ActionItem) ApiHelper.fetchZidItems(app, 1, false, false).items.get(0);
		// With a cache time of 5 the first call fills the cache, so after the path starts failing
		// with 500 the same page still reads back; page 3 holds only the last two items.
		news.cacheTime = 5;
		ApiHelper.fetchList(app, news, "", 3, 200, false);
		SiteServer.failHttp("/content/List", 500);
		assertEquals("News 11;News 12;", titles(ApiHelper.fetchList(app, news, "", 3, 200, false)));

		// A cache time of -1 skips the cache, so the 500 reaches the caller as an ApiException
		// whose message starts with the status.
		news.cacheTime = -1;
		try
		{
			ApiHelper.fetchList(app, news, "", 3, 200, false);
			fail("no ApiException");
		}
		catch (ApiException e)
		{
			assertTrue(e.getMessage(), e.getMessage().startsWith("500"));
		}
	}
}
