/*
 * Robolectric tests of the option list opened from main's footer, and of the screens and dialogs
 * its rows lead to. The helpers chain together: options() clicks the footer's last cell and opens
 * whatever activity that started, row() builds one adapter row and clicks it, and optionRow() does
 * both, so each tap starts from a fresh option list. Rows are addressed by fixed position: 1 local
 * settings, 2 update, 3 share, 5 the server-kept options page. Server answers are set through
 * SiteServer's fail and failHttp before the tap that reaches that route.
 */
package com.brilevio.baoyou.client1893141;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.preference.ListPreference;
import android.widget.GridView;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import server.SiteServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Options: main's footer opens the option list; the update row; local settings of the
 * background check.
 */
public class OptionTest extends AppTestBase
{
	/** Taps the option cell of main's footer and shows the option list. */
	private OptionListActivity options(main activity)
	{
		GridView footer = (GridView) activity.findViewById(R.id.footergrid);
		// The option cell must stay the footer's final child. The click only starts the activity;
		// nextStarted picks up its intent for open().
		footer.getChildAt(footer.getChildCount() - 1).performClick();
		return open(nextStarted());
	}

	private static void row(OptionListActivity options, int row)
	{
		ListView list = options.listView;
		// The row comes from the adapter, not from the list's laid-out children, so it works even
		// for rows off screen. Because of that, the click reaches only a listener set on the row
		// view itself, not the list's item listener.
		list.getAdapter().getView(row, null, list).performClick();
	}

	private void optionRow(main activity, int row)
	{
		row(options(activity), row);
	}

	@Test
	public void optionListRows()
	{
		OptionListActivity options = options(launch());
		// containsAll checks only that each title is present, not the order or number of rows.
		assertTrue(screen(options).containsAll(Arrays.asList(app.getString(R.string.userinfo), app.getString(R.string.localsettings),
				app.getString(R.string.update), app.getString(R.string.share), app.getString(R.string.about), app.getString(R.string.option))));
		row(options, 3);
		// The share row wraps its send intent in a chooser, so the send intent has to be read back
		// out of EXTRA_INTENT.
		Intent share = waitStarted();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text must embed the SCID resource inside the mobile page address.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://app.appmaker.example/m/s" + app.getString(R.string.SCID) + ".aspx"));

		row(options, 5);
		BaseActivity page = open(waitStarted());
		settle(300);
		assertTrue(screen(page).toString(), screen(page).contains("Options kept on the server."));
	}

	/** Waits for a dialog with the given title. */
	private AlertDialog dialog(int title)
	{
		AlertDialog[] found = new AlertDialog[1];
		waitFor(() -> {
			// Every shown dialog is scanned on each poll. If several share the title, the last one
			// in the list is returned.
			for (Dialog dialog : ShadowDialog.getShownDialogs())
				if (dialog instanceof AlertDialog && app.getString(title).equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle())))
					found[0] = (AlertDialog) dialog;
			return found[0] != null;
		});
		return found[0];
	}

	@Test
	public void updateRowShowsNewerVersion()
	{
		main activity = launch();
		optionRow(activity, 2);
		AlertDialog update = dialog(R.string.updatesoftware);
		String message = String.valueOf(shadowOf(update).getMessage());
		// Both the version and its release notes come from the server's update answer and must
		// appear in the message.
		assertTrue(message, message.contains("9.0") && message.contains("Faster start"));
		// Accepting hands the package address to another app as an ACTION_VIEW intent rather than
		// downloading inside the app.
		update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle(0);
		Intent download = nextStarted();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://app.appmaker.example/m/app.apk", download.getDataString());
	}

	@Test
	public void updateRefusedOrFailing()
	{
		main activity = launch();
		// On a refused answer, the server's text becomes the dialog's whole message.
		SiteServer.fail("/utility/Update", "No newer version.");
		optionRow(activity, 2);
		assertEquals("No newer version.", String.valueOf(shadowOf(dialog(R.string.updatesoftware)).getMessage()));

		SiteServer.failHttp("/utility/Update", 500);
		// An HTTP error shows a toast instead of a dialog. Resetting first keeps an older toast
		// from satisfying the wait below.
		ShadowToast.reset();
		optionRow(activity, 2);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(app.getString(R.string.wrong)));
	}

	@Test
	public void backgroundNotificationOff()
	{
		// A saved login is in place before launch, which is then expected to start
		// CheckNewService.
		saveLogin("x1", "demo");
		main activity = launch();
		assertEquals(CheckNewService.class.getName(), nextStartedService().getComponent().getClassName());
		optionRow(activity, 1);
		LocalSettingsActivity settings = open(nextStarted());
		// Item 0 of the settings list is the background check switch. Clicking it stops the
		// service and stores false under bgnotification.
		settings.getListView().performItemClick(null, 0, 0);
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		// This is the default preferences file: the package name plus _preferences, mode 0
		// (private).
		SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
		assertFalse(prefs.getBoolean("bgnotification", true));

		// Clearing the record first means a null below proves the boot receiver started nothing.
		// With the switch off, it kills its own process instead.
		shadowOf(app).clearStartedServices();
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertNull(nextStartedService());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void settingsShowAndSaveChoice()
	{
		main activity = launch();
		optionRow(activity, 1);
		LocalSettingsActivity settings = open(nextStarted());
		SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
		// Item 1 stores vibrate. The read defaults to false, so true proves the click saved it.
		settings.getListView().performItemClick(null, 1, 1);
		assertTrue(prefs.getBoolean("vibrate", false));

		ListPreference interval = (ListPreference) settings.findPreference("interval");
		settings.getListView().performItemClick(null, 2, 2);
		AlertDialog choices = (AlertDialog) interval.getDialog();
		// Picking entry 1 should store intervalValues[1] and show intervalLabels[1] as the
		// preference's summary.
		choices.getListView().performItemClick(null, 1, 1);
		// the list posts its dismiss to the dialog's decor view, which does not run here
		choices.dismiss();
		settle(0);
		assertEquals(settings.intervalLabels[1], interval.getSummary());
		assertEquals(settings.intervalValues[1], prefs.getString("interval", ""));
	}

	private Intent nextStartedService()
	{
		// Takes the oldest started service not yet read from the shadow record, or null when none
		// remain.
		return shadowOf(app).getNextStartedService();
	}
}
