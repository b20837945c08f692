/*
 * Drives the account screens end to end under Robolectric against SiteServer: tests press dialog
 * buttons, type into fields and click, then settle or wait before reading the saved login
 * preferences, toasts or recorded requests. Helpers chain the navigation: optionRow opens the
 * footer's last cell and then a list row, manageAccount goes through the about dialog, and loginAs
 * starts from the first-run prompt. Each step opens the next activity from the latest started
 * intent, so calls must follow the order in which the screens launch.
 */
package com.brilevio.baoyou.client1893141;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import java.net.URI;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.SiteServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Accounts: from the first-run prompt, register, log out and log in again; a refused login;
 * changing the name and the password.
 */
public class AccountTest extends AppTestBase
{
	private SharedPreferences login()
	{
		// The login preferences hold loginstr, username and password, which the tests read to
		// check the stored account; mode 0 is private.
		return app.getSharedPreferences("login", 0);
	}

	private static void type(Activity activity, int id, String text)
	{
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Presses a button of the last shown dialog whose title or message is the given string. */
	private void press(int text, int button)
	{
		AlertDialog found = null;
		// Dialogs are scanned in shown order and the last match is kept, so a later dialog with
		// the same text wins over an earlier one.
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof AlertDialog && (app.getString(text).equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))
					|| app.getString(text).equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))))
				found = (AlertDialog) dialog;
		// Fails with the string's text when nothing matches; after the click, settling lets work
		// posted by the click run.
		assertTrue("no dialog " + app.getString(text), found != null);
		found.getButton(button).performClick();
		settle(0);
	}

	/** Taps the option cell of main's footer, then the option list's row. */
	private void optionRow(main activity, int row)
	{
		GridView footer = (GridView) activity.findViewById(R.id.footergrid);
		// The option cell is the footer's last child; its click starts OptionListActivity, which
		// is then opened from the started intent.
		footer.getChildAt(footer.getChildCount() - 1).performClick();
		ListView list = ((OptionListActivity) open(nextStarted())).listView;
		// Gets a fresh view for the row from the adapter and clicks it; in these tests row 0 opens
		// the user info screen and row 4 the about dialog.
		list.getAdapter().getView(row, null, list).performClick();
		settle(0);
	}

	/** Logs in from the first-run prompt. */
	private LoginActivity loginAs(String name, String password)
	{
		// The positive button of the first-run prompt leads to login; the tests below use neutral
		// for registration and negative for automatic registration.
		press(R.string.FirstStr, AlertDialog.BUTTON_POSITIVE);
		LoginActivity screen = open(nextStarted());
		type(screen, R.id.username, name);
		type(screen, R.id.password, password);
		// The click only starts the login; callers wait for the screen to finish or for a toast.
		screen.findViewById(R.id.login).performClick();
		return screen;
	}

	/** Opens account management: the options' about row, then its manage button. */
	private ManageAccountActivity manageAccount(main activity)
	{
		optionRow(activity, 4);
		// The about dialog's positive button starts ManageAccountActivity.
		press(R.string.about, AlertDialog.BUTTON_POSITIVE);
		return open(nextStarted());
	}

	/** Sends a new user name from account management. */
	private ChangeUsernameActivity changeName(ManageAccountActivity manage, String password, String newName)
	{
		// List position 0 opens the name change; position 1 opens the password change.
		manage.listView.performItemClick(null, 0, 0);
		ChangeUsernameActivity name = open(nextStarted());
		type(name, R.id.cpwd, password);
		type(name, R.id.newname, newName);
		name.findViewById(R.id.mnameconfirm).performClick();
		return name;
	}

	/** Sends a new password from account management. */
	private void changePassword(ManageAccountActivity manage, String oldPassword, String newPassword)
	{
		manage.listView.performItemClick(null, 1, 1);
		ChangePasswordActivity password = open(nextStarted());
		type(password, R.id.oldpwd, oldPassword);
		type(password, R.id.newpwd, newPassword);
		password.findViewById(R.id.mpwdconfirm).performClick();
	}

	private String toast()
	{
		// Waits until any toast is shown, returns its text and resets, so the next call sees only
		// a newer toast.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		String text = ShadowToast.getTextOfLatestToast();
		ShadowToast.reset();
		return text;
	}

	@Test
	public void registerLogoutLogin()
	{
		main activity = launch();
		press(R.string.FirstStr, AlertDialog.BUTTON_NEUTRAL);
		Intent started = nextStarted();
		RegActivity reg = open(started);
		type(reg, R.id.regname, "alice");
		type(reg, R.id.regpassword, "secret1");
		reg.findViewById(R.id.reg).performClick();
		// A finished registration screen marks success, after which the stored login string must
		// belong to the new user.
		waitFor(reg::isFinishing);
		assertEquals("alice", SiteServer.userOf(login().getString("loginstr", "")));
		// Hands the registration screen's result code back to main by hand; afterwards main
		// reports a logged-in state.
		shadowOf(activity).receiveResult(started, shadowOf(reg).getResultCode(), null);
		assertTrue(main.loggedIn);

		optionRow(activity, 0);
		UserInfoActivity info = open(nextStarted());
		info.findViewById(R.id.userlogout).performClick();
		press(R.string.warnstring8, AlertDialog.BUTTON_POSITIVE);
		// The x default makes a missing key fail here, so logout must store an empty login string
		// rather than remove it.
		assertEquals("", login().getString("loginstr", "x"));

		optionRow(activity, 0);
		info = open(nextStarted());
		// Logout on the already logged-out app shows the first-run prompt instead of a
		// confirmation, and its positive button leads to login.
		info.findViewById(R.id.userlogout).performClick();
		press(R.string.FirstStr, AlertDialog.BUTTON_POSITIVE);
		LoginActivity screen = open(nextStarted());
		type(screen, R.id.username, "alice");
		type(screen, R.id.password, "secret1");
		screen.findViewById(R.id.login).performClick();
		waitFor(screen::isFinishing);
		assertEquals("alice", SiteServer.userOf(login().getString("loginstr", "")));
	}

	@Test
	public void autoRegisterShowsAccount()
	{
		main activity = launch();
		press(R.string.FirstStr, AlertDialog.BUTTON_NEGATIVE);
		// Automatic registration is done once a non-empty login string is stored; the newest
		// dialog must then show both the generated user and password.
		waitFor(() -> !login().getString("loginstr", "").equals(""));
		String user = SiteServer.userOf(login().getString("loginstr", ""));
		String password = login().getString("password", "");
		assertTrue(user != null && !password.equals(""));
		settle(0);
		String shown = String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
		assertTrue(shown, shown.contains(user) && shown.contains(password));

		optionRow(activity, 0);
		List<String> info = screen(open(nextStarted()));
		// The user info lines join label and value with a full-width colon, not an ASCII one.
		assertTrue(info.toString(), info.contains(app.getString(R.string.currentuser) + "：" + user)
				&& info.contains(app.getString(R.string.currentpassword) + "：" + password));
	}

	@Test
	public void wrongPasswordShowsServerMessage()
	{
		launch();
		// The server refuses this password: its message shows as a toast, the login screen stays
		// open and no login string is stored.
		LoginActivity screen = loginAs("demo", "nope");
		assertEquals("Wrong user name or password.", toast());
		assertFalse(screen.isFinishing());
		assertEquals("", login().getString("loginstr", ""));
	}

	@Test
	public void accountPasswordsStayOutOfTheAddress()
	{
		// asked records each request's thread and URI during the block; afterwards password-edit
		// and login requests must appear while no URI holds the -pw fragment that every password
		// here shares.
		List<Map.Entry<Thread, URI>> asked = asked(() ->
		{
			main activity = launch();
			press(R.string.FirstStr, AlertDialog.BUTTON_NEUTRAL);
			RegActivity reg = open(nextStarted());
			type(reg, R.id.regname, "gina");
			type(reg, R.id.regpassword, "first-pw1");
			reg.findViewById(R.id.reg).performClick();
			waitFor(reg::isFinishing);
			// Logs in through the first-run prompt after registering and waits for the login
			// screen to close.
			waitFor(loginAs("gina", "first-pw1")::isFinishing);
			ManageAccountActivity manage = manageAccount(activity);
			changeName(manage, "first-pw1", "gina2");
			assertEquals("User name changed.", toast());
			changePassword(manage, "first-pw1", "second-pw2");
			assertEquals("Password changed.", toast());
		});
		assertTrue(asked.toString(), asked.stream().anyMatch(a -> a.getValue().getPath().startsWith("/passport/UserPswEdit")));
		assertTrue(asked.toString(), asked.stream().anyMatch(a -> a.getValue().getPath().startsWith("/passport/UserLogin")));
		assertFalse(asked.toString(), asked.toString().contains("-pw"));
	}

	@Test
	public void refusedOrFailedRegistrationIsShown()
	{
		launch();
		press(R.string.FirstStr, AlertDialog.BUTTON_NEUTRAL);
		RegActivity reg = open(nextStarted());
		type(reg, R.id.regname, "erin");
		type(reg, R.id.regpassword, "secret2");
		reg.findViewById(R.id.reg).performClick();
		assertEquals("This user name is taken.", toast());
		// After the server's refusal, a 500 on the registration path shows the wrong string with
		// the status code, and the screen stays open.
		SiteServer.failHttp("/passport/UserReg", 500);
		type(reg, R.id.regname, "frank");
		reg.findViewById(R.id.reg).performClick();
		assertTrue(toast().startsWith(app.getString(R.string.wrong) + ": 500"));
		assertFalse(reg.isFinishing());
	}

	@Test
	public void changeNameThenPassword()
	{
		main activity = launch();
		waitFor(loginAs("demo", "demo123")::isFinishing);

		ManageAccountActivity manage = manageAccount(activity);
		ChangeUsernameActivity name = changeName(manage, "demo123", "demo2");
		assertEquals("User name changed.", toast());
		waitFor(name::isFinishing);
		// A name change updates both the stored user name and the user carried in the login
		// string.
		assertEquals("demo2", login().getString("username", ""));
		assertEquals("demo2", SiteServer.userOf(login().getString("loginstr", "")));

		// The same change runs twice: the first moves the password to fresh9, so demo123 is then
		// the wrong old password.
		for (String[] change : new String[][] { { "demo123", "Password changed." }, { "demo123", "The old password is wrong." } })
		{
			changePassword(manage, change[0], "fresh9");
			assertEquals(change[1], toast());
		}
	}
}
