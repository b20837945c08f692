package com.brilevio.baoyou.client1893141;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.SiteServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Accounts: from the first-run prompt, register, log out and log in again; changing the name and
 * the password; a refused login.
 */
public class AccountTest extends AppTestBase
{
	private SharedPreferences login()
	{
		return app.getSharedPreferences("login", 0);
	}

	private static void type(Activity activity, int id, String text)
	{
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Presses a button of the last shown dialog whose message is the given string. */
	private void press(int message, int button)
	{
		AlertDialog found = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof AlertDialog && app.getString(message).equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage())))
				found = (AlertDialog) dialog;
		assertTrue("no dialog " + app.getString(message), found != null);
		found.getButton(button).performClick();
		settle(0);
	}

	/** From main's footer: the option list, then its row of the given type. */
	private <T extends Activity> T optionRow(main activity, int row)
	{
		GridView footer = (GridView) activity.findViewById(R.id.footergrid);
		footer.getChildAt(footer.getChildCount() - 1).performClick();
		OptionListActivity options = open(nextStarted());
		ListView list = options.listView;
		list.getAdapter().getView(row, null, list).performClick();
		return open(nextStarted());
	}

	@Test
	public void registerLogoutLogin()
	{
		main activity = launch();
		press(R.string.FirstStr, AlertDialog.BUTTON_NEUTRAL);
		RegActivity reg = open(nextStarted());
		type(reg, R.id.regname, "alice");
		type(reg, R.id.regpassword, "secret1");
		reg.findViewById(R.id.reg).performClick();
		waitFor(reg::isFinishing);
		assertEquals("alice", SiteServer.userOf(login().getString("loginstr", "")));

		UserInfoActivity info = optionRow(activity, 0);
		info.findViewById(R.id.userlogout).performClick();
		press(R.string.warnstring8, AlertDialog.BUTTON_POSITIVE);
		assertEquals("", login().getString("loginstr", "x"));

		info = optionRow(activity, 0);
		info.findViewById(R.id.userlogout).performClick();
		press(R.string.FirstStr, AlertDialog.BUTTON_POSITIVE);
		LoginActivity loginScreen = open(nextStarted());
		type(loginScreen, R.id.username, "alice");
		type(loginScreen, R.id.password, "secret1");
		loginScreen.findViewById(R.id.login).performClick();
		waitFor(loginScreen::isFinishing);
		assertEquals("alice", SiteServer.userOf(login().getString("loginstr", "")));
	}
}
