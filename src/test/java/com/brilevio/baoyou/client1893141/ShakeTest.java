/*
 * Robolectric tests of the shake layout opened from main menu cell 6. Each test calls the view's
 * shake listener directly in place of a sensor event, then polls CShakeView's static accessors for
 * the result panel's visibility and texts. SiteServer.fail on the list route turns the next shake
 * into an error dialog, and clearFailures lets the following shake succeed.
 */
package com.brilevio.baoyou.client1893141;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;

import com.brilevio.baoyou.client1893141.view.CShakeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import server.SiteServer;
import unnamed.ActionItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shake layouts (11 commodity first), opened from the main menu: a shake shows one result in
 * the panel of its type and a tap on the panel opens it; a failed shake shows its dialog and the
 * next shake works again.
 */
public class ShakeTest extends AppTestBase
{
	@Test
	public void shakeShowsResultPanelAndTapOpensIt()
	{
		BaseActivity channel = openMenuCell(6);
		CShakeView shake = (CShakeView) channel.mainView.getChildAt(0);
		CShakeView.getShakeListener(shake).onShake();
		waitFor(() -> CShakeView.getResultLayout(shake).getVisibility() == View.VISIBLE);
		String product = CShakeView.getCommodityTitle(shake).getText().toString();
		assertTrue(product, product.startsWith("Lucky product "));
		// "Lucky product " is 14 characters, so substring(14) is the product's number. The
		// screen's price must repeat it, with the yuan sign before it and .90 after.
		assertTrue(screen(channel).contains(app.getString(R.string.yuan) + product.substring(14) + ".90"));

		CShakeView.getCommodityLayout(shake).performClick();
		ActionItem item = (ActionItem) waitStarted().getSerializableExtra("ActionItem");
		assertEquals(201, item.actionId);
		// The same number is the opened item's source id, with action 201.
		assertEquals(product.substring(14), item.sourceId);
	}

	@Test
	public void failedShakeShowsDialogAndNextShakeWorks()
	{
		BaseActivity channel = openMenuCell(6);
		CShakeView shake = (CShakeView) channel.mainView.getChildAt(0);
		SiteServer.fail("/content/List", "No luck");
		CShakeView.getShakeListener(shake).onShake();
		// The progress dialog shown while shaking is itself an AlertDialog, so the wait is for the
		// latest dialog to be something other than that.
		waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(channel.getString(R.string.messagestring8), shadowOf(dialog).getMessage().toString());
		// After a failed shake, the result panel stays hidden.
		assertEquals(View.GONE, CShakeView.getResultLayout(shake).getVisibility());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

		SiteServer.clearFailures();
		CShakeView.getShakeListener(shake).onShake();
		waitFor(() -> CShakeView.getResultLayout(shake).getVisibility() == View.VISIBLE);
	}
}
