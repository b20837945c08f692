/*
 * Robolectric tests of the share target list, reached from the article module (menu cell 7)
 * through the toolbar's third button. The first row sends the article's title through the system
 * chooser. The other two rows go to a messaging app: they ask for it to be installed while its
 * package is absent, and once it is present they send it the title, a scene number and the app id.
 */
package com.brilevio.baoyou.client1893141;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareTest extends AppTestBase
{
	/** From the menu, the article module, then its share button: the list of share targets. */
	private ListView openShareList()
	{
		main menu = launch();
		GridView grid = (GridView) menu.findViewById(R.id.maingrid);
		grid.performItemClick(grid.getChildAt(7), 7, 7);
		BaseActivity article = open(waitStarted());
		// Half a second passes so the article's data can arrive before the toolbar is used.
		settle(500);
		((ViewGroup) article.findViewById(R.id.toolbar)).getChildAt(2).performClick();
		ShareActivity share = open(nextStarted());
		// Rows are clicked by position below, so this order is relied on.
		assertEquals("[Share with other apps, WeChat chat, WeChat moments]", texts(share.findViewById(android.R.id.content)).toString());
		return (ListView) ((ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void chooserSendsTheArticlesTitle()
	{
		ListView list = openShareList();
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent chooser = waitStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The subject is the share2u text followed directly by the article's title.
		assertEquals(app.getString(R.string.share2u) + "Article", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Article"));
	}

	@Test
	public void weChatTargetsSendThroughWeChat()
	{
		ListView list = openShareList();
		// without WeChat on the device the app asks to install it
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals(app.getString(R.string.msg_share_installwx), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// While the app is absent, the dialog appears and nothing is started.
		assertEquals(null, nextStarted());

		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		shadowOf(app.getPackageManager()).installPackage(weChat);
		list.performItemClick(list.getChildAt(2), 2, 2);
		Intent sent = waitStarted();
		assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
		assertEquals("Article", sent.getStringExtra("title"));
		// The third row sends scene 1, and appId comes from the WX resource.
		assertEquals(1, sent.getIntExtra("scene", -1));
		assertEquals(app.getString(R.string.WX), sent.getStringExtra("appId"));
	}
}
