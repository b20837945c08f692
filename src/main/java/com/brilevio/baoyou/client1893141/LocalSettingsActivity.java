/*
 * Builds the background-check settings screen in code, with no XML. It adds two on/off switches
 * (background notification and vibrate), a check-interval list, and start and end hour lists. Each
 * preference first reads its current value from a private preference file, using a default when
 * the value is absent. It then shows that value in its summary and gets a change listener built
 * with the activity and the preference itself. Saving under the same keys is left to the
 * preference manager, which points at that same file.
 */
package com.brilevio.baoyou.client1893141;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.BackgroundNotifyChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * Local settings of the background check, kept in "com.brilevio.baoyou.client1893141_preferences"
 * where CheckNewService, CheckAlarmReceiver and BootReceiver read them.
 */
public class LocalSettingsActivity extends PreferenceActivity {

	/**
	 * Check intervals in milliseconds, as CheckNewService reads "interval". The last entry is also
	 * the label shown for a value that is not in the list.
	 */
	public String[] intervalValues = { "3600000", "10800000", "21600000", "43200000" };
	/**
	 * Labels pair with intervalValues index for index, so an index from findIndexOfValue picks the
	 * matching label.
	 */
	public String[] intervalLabels = { "1 hour", "3 hours", "6 hours", "12 hours" };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// The manager's file name is set before any preference is added, so changes persist to the
		// same file that getSharedPreferences reads on the next line.
		getPreferenceManager().setSharedPreferencesName("com.brilevio.baoyou.client1893141_preferences");
		SharedPreferences preferences = getSharedPreferences("com.brilevio.baoyou.client1893141_preferences", MODE_PRIVATE);
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		setPreferenceScreen(screen);
		
		// With no saved value, the switch is on only when the BackgroundNotification resource is
		// "1".
		boolean bgNotification = preferences.getBoolean("bgnotification", getString(R.string.BackgroundNotification).equals("1"));
		CheckBoxPreference bgPreference = addSwitch(screen, "bgnotification", R.string.set_bgnotification, bgNotification);
		bgPreference.setOnPreferenceChangeListener(new BackgroundNotifyChangeListener(this, bgPreference));
		
		boolean vibrate = preferences.getBoolean("vibrate", false);
		CheckBoxPreference vibratePreference = addSwitch(screen, "vibrate", R.string.set_vibrate, vibrate);
		vibratePreference.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibratePreference));
		
		// The default 21600000 ms is six hours, which is index 2 and the label "6 hours".
		String interval = preferences.getString("interval", "21600000");
		ListPreference intervalPreference = addList(screen, "interval", R.string.set_interval, intervalLabels, intervalValues, interval);
		int index = intervalPreference.findIndexOfValue(interval);
		// A saved value not in the list, such as "7200000", gives index -1 and falls back to label
		// 3, "12 hours". The stored value itself is left as it is.
		intervalPreference.setSummary(intervalLabels[index < 0 ? 3 : index]);
		intervalPreference.setOnPreferenceChangeListener(new IntervalChangeListener(this, intervalPreference));
		
		// The values are the strings "0" to "23", and each label is the number followed by
		// R.string.oclock.
		String[] hours = new String[24];
		String[] hourLabels = new String[24];
		for (int i = 0; i < 24; i++) {
			hours[i] = String.valueOf(i);
			hourLabels[i] = i + getString(R.string.oclock);
		}
		
		// The default start is hour 7 and the default end is hour 20. Each summary is built
		// straight from the stored string, so it shows even a value that is not in the list.
		String startTime = preferences.getString("starttime", "7");
		ListPreference startPreference = addList(screen, "starttime", R.string.set_starttime, hourLabels, hours, startTime);
		startPreference.setSummary(startTime + getString(R.string.oclock));
		startPreference.setOnPreferenceChangeListener(new StartTimeChangeListener(this, startPreference));
		
		String endTime = preferences.getString("endtime", "20");
		ListPreference endPreference = addList(screen, "endtime", R.string.set_endtime, hourLabels, hours, endTime);
		endPreference.setSummary(endTime + getString(R.string.oclock));
		endPreference.setOnPreferenceChangeListener(new EndTimeChangeListener(this, endPreference));
	}
	
	/**
	 * Adds an on/off setting showing its value, its summary saying which.
	 */
	private CheckBoxPreference addSwitch(PreferenceScreen screen, String key, int title, boolean checked) {
		// The default value is set before the preference is attached. setChecked after
		// addPreference then fixes the shown state to the value read by the caller, whatever the
		// attach step restored.
		CheckBoxPreference preference = new CheckBoxPreference(this);
		preference.setKey(key);
		preference.setTitle(title);
		preference.setDefaultValue(checked);
		screen.addPreference(preference);
		preference.setChecked(checked);
		preference.setSummary(checked ? getString(R.string.turnon) : getString(R.string.turnoff));
		return preference;
	}
	
	/**
	 * Adds a choice among the values (shown by their labels) set to value; the caller sets its summary.
	 */
	private ListPreference addList(PreferenceScreen screen, String key, int title, String[] labels, String[] values, String value) {
		// The title doubles as the dialog title. setValue comes after addPreference for the same
		// reason as in addSwitch.
		ListPreference preference = new ListPreference(this);
		preference.setKey(key);
		preference.setTitle(title);
		preference.setDialogTitle(title);
		preference.setEntries(labels);
		preference.setEntryValues(values);
		preference.setDefaultValue(value);
		screen.addPreference(preference);
		preference.setValue(value);
		return preference;
	}
}
