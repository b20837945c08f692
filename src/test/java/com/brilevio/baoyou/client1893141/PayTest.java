/*
 * Robolectric tests of the payment list opened from the main menu. They cover a plug-in's unpaid
 * answer, missing plug-ins, failing or refused order requests, and the signature check on a
 * success. Installing a package in the shadow package manager is what makes a plug-in count as
 * present. SecurePayer.setAnswer sets the string the plug-in returns, and SiteServer records each
 * posted order and can be told to fail a route. Successful answers are signed here with PLUGIN_KEY
 * so that the app's check against the public half can pass.
 */
package com.brilevio.baoyou.client1893141;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;

import server.SiteServer;
import unnamed.SecurePayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends AppTestBase
{
	/** From the menu, the pay module: the list of payment ways. */
	private ListView openPayList()
	{
		main menu = launch();
		GridView grid = (GridView) menu.findViewById(R.id.maingrid);
		// Cell 13 opens the pay module's channel first, and that channel starts the pay list,
		// hence two opens in a row.
		grid.performItemClick(grid.getChildAt(13), 13, 13);
		open(waitStarted());
		PaylistActivity pay = open(nextStarted());
		// Tests click children 0 and 1 by position, so exactly these two ways, in this order, are
		// relied on.
		assertEquals("[Alipay, UnionPay]", texts(pay.findViewById(android.R.id.content)).toString());
		// The list has to stay the first child of the content frame for this cast to hold.
		return (ListView) ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Waits until the latest dialog shows the message. */
	private static void waitForDialog(String message)
	{
		// The latest alert dialog can be an older one, so the wait also requires it to be showing
		// with exactly this message.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	private void install(String packageName)
	{
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		// Once the package is registered in the shadow manager, package lookups for that name
		// succeed.
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	@Test
	public void alipayAnswersUnpaid()
	{
		install("com.alipay.android.app");
		// The order count is taken before the tap, so the new order is found at index before,
		// whatever earlier orders the server holds.
		int before = SiteServer.orders().size();
		ListView list = openPayList();
		list.getChildAt(0).performClick();
		// Here the plug-in returns the 6001 answer that the other test restores in its finally
		// block, and the app shows the message for that status.
		waitForDialog(app.getString(R.string.alpay_error_6001));
		Map<String, String> order = SiteServer.orders().get(before);
		// The order for the first way is posted with action 401 and pay type 1.
		assertEquals("401", order.get("ActionID"));
		assertEquals("1", order.get("PayType"));
		assertFalse(((PaylistActivity) list.getContext()).isFinishing());
	}

	@Test
	public void missingPlugInsAreOffered()
	{
		ListView list = openPayList();
		// With no plug-in installed, the second row asks to install its plug-in, and the positive
		// button opens its store page.
		list.getChildAt(1).performClick();
		waitForDialog(app.getString(R.string.msg_install_unionpay));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("market://details?id=com.unionpay.uppay", waitStarted().getDataString());

		list.getChildAt(0).performClick();
		// The first row likewise reports its plug-in missing, since nothing was installed in this
		// test.
		waitForDialog(app.getString(R.string.msg_no_alipay));
	}

	@Test
	public void failedOrRefusedOrderIsShownAndTheSpinnerCloses()
	{
		ListView list = openPayList();
		SiteServer.failHttp("/pay/PayGet", 500);
		list.getChildAt(1).performClick();
		// A 500 from the order route shows the wrong text followed by ": 500".
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith(app.getString(R.string.wrong) + ": 500"));
		// For both failure kinds, no progress dialog may still be showing once the error dialog is
		// up.
		assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
		// Clearing the HTTP failure first leaves only the refusal set next in effect.
		SiteServer.clearFailures();
		SiteServer.fail("/pay/PayGet", "Sold out");
		list.getChildAt(1).performClick();
		waitForDialog("Sold out");
		assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
	}

	/** The plug-in's answer as it signs it, with the key whose public half the stand-in serves. */
	private static String signed(String status, String result) throws Exception
	{
		Signature signer = Signature.getInstance("SHA1withRSA");
		// PLUGIN_KEY is decoded from Base64 as a PKCS#8 RSA private key and signs with
		// SHA1withRSA.
		signer.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PLUGIN_KEY))));
		// Only the result text is signed, not the status or the sign fields, so the app has to
		// verify against that same text.
		signer.update(result.getBytes("UTF-8"));
		String sign = Base64.getEncoder().encodeToString(signer.sign());
		// Each field is wrapped in braces, and sign_type and the Base64 signature are appended
		// inside result, after the signed text.
		return "resultStatus={" + status + "};memo={};result={" + result + "&sign_type=\"RSA\"&sign=\"" + sign + "\"}";
	}

	@Test
	public void onlyAVerifiedSuccessReturnsThePayResult() throws Exception
	{
		install("com.alipay.android.app");
		ListView list = openPayList();
		PaylistActivity pay = (PaylistActivity) list.getContext();
		try
		{
			// a success without a signature is refused too
			SecurePayer.setAnswer("resultStatus={9000};memo={};result={out_trade_no=\"1\"&success=\"true\"}");
			list.getChildAt(0).performClick();
			waitForDialog(app.getString(R.string.check_sign_failed));
			ShadowAlertDialog.getLatestAlertDialog().dismiss();
			String answer = signed("9000", "out_trade_no=\"1\"&success=\"true\"");
			// Swapping true for false after signing makes the signature stale, so this answer must
			// also fail and leave the list open.
			SecurePayer.setAnswer(answer.replace("true", "false"));
			list.getChildAt(0).performClick();
			waitForDialog(app.getString(R.string.check_sign_failed));
			assertFalse(pay.isFinishing());

			SecurePayer.setAnswer(answer);
			list.getChildAt(0).performClick();
			waitFor(() -> pay.isFinishing());
			// Only the signed, unchanged success finishes the list, with result code 6 for its
			// caller.
			assertEquals(6, shadowOf(pay).getResultCode());
		}
		finally
		{
			// Restoring the 6001 answer in finally keeps a failed assertion from leaking the
			// success answer into other tests.
			SecurePayer.setAnswer("resultStatus={6001};memo={};result={}");
		}
	}

	/**
	 * Base64 of a PKCS#8 RSA private key, read only by signed().
	 */
	private static final String PLUGIN_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgGTDaAZKXalD9UU4raTZYTEO9PexG6W4E9zawW2IbV+AzUGvd2rYWfXSXGCB6IDneTplLQ60u1Fm5Tl1uyl65sfP73SuKQoMbykgovK7EypCE4SfO4hKJwNw2Mq73fRNIN0hJfCqMhToSNvlKymCYGdMSamdcr7q9XZA8YeqSjgWjCkxbwNIzGPBUHHqYFHwP9iXDO6eyI8+d9SbIpDGbSfX5IvWG40mewI95GxWKfWTm83h+25Fj/DkmeDXiEr7qvwtkGMUKBOgWdz4VlmID1QZE1rPFY/GDq9ggOLL6+HgxXF7orQOP92VpAhUALRRiOzEMLXYk/pEGB1yPbMLLVk91i2VqXKSE2u6L7oBmSHCZDpvP9ChUPtKrCcV3bjdU+on4GOU/EBhb+fcmD+ER5FuygLWKsQacQtnymXQuRVG2VinfNSYuo6erTQ7j7u73CdVdFK9+aZZX+QW3usAJksQoL+z+tMslLeATyFzYrOqrqcCS7c62MaVmncZ/XvTy+0MzIIpX8JCYeRpf/pz5ny1j+24TCJDvMIrIH863ttsP/awVHc+ODrhZClxTACvgqINOTuRWT7EGXsgUNWYVlOuanO5LAnjV9K/sigIbLsbllahQehHZPVX1jj1qXycE26Es+VGJm1WrECo3mxhO9LofGtEJgNzGQ0NOt63ub8ATdFwmj6b42kupjp4Uw107hzxATQ1J79LZKECSF+DsYiStTzw4yqzgouC7iEqkqfZXEgkR46dHN9m6r9QAxudQcqJCeSEUHAs6pi1AhL/ex/AjvO8S+OtT8bQme=";
}
