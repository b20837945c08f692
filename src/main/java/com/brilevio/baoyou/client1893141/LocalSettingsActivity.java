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
	public String[] intervalLabels = { "1 hour", "3 hours", "6 hours", "12 hours" };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		getPreferenceManager().setSharedPreferencesName("com.brilevio.baoyou.client1893141_preferences");
		SharedPreferences preferences = getSharedPreferences("com.brilevio.baoyou.client1893141_preferences", MODE_PRIVATE);
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		setPreferenceScreen(screen);
		
		boolean bgNotification = preferences.getBoolean("bgnotification", getString(R.string.BackgroundNotification).equals("1"));
		CheckBoxPreference bgPreference = new CheckBoxPreference(this);
		bgPreference.setKey("bgnotification");
		bgPreference.setTitle(R.string.set_bgnotification);
		bgPreference.setDefaultValue(bgNotification);
		screen.addPreference(bgPreference);
		bgPreference.setChecked(bgNotification);
		bgPreference.setSummary(bgNotification ? getString(R.string.turnon) : getString(R.string.turnoff));
		bgPreference.setOnPreferenceChangeListener(new BackgroundNotifyChangeListener(this, bgPreference));
		
		boolean vibrate = preferences.getBoolean("vibrate", false);
		CheckBoxPreference vibratePreference = new CheckBoxPreference(this);
		vibratePreference.setKey("vibrate");
		vibratePreference.setTitle(R.string.set_vibrate);
		vibratePreference.setDefaultValue(vibrate);
		screen.addPreference(vibratePreference);
		vibratePreference.setChecked(vibrate);
		vibratePreference.setSummary(vibrate ? getString(R.string.turnon) : getString(R.string.turnoff));
		vibratePreference.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibratePreference));
		
		String interval = preferences.getString("interval", "21600000");
		ListPreference intervalPreference = new ListPreference(this);
		intervalPreference.setKey("interval");
		intervalPreference.setTitle(R.string.set_interval);
		intervalPreference.setDialogTitle(R.string.set_interval);
		intervalPreference.setEntries(intervalLabels);
		intervalPreference.setEntryValues(intervalValues);
		intervalPreference.setDefaultValue(interval);
		screen.addPreference(intervalPreference);
		intervalPreference.setValue(interval);
		int index = intervalPreference.findIndexOfValue(interval);
		intervalPreference.setSummary(intervalLabels[index < 0 ? 3 : index]);
		intervalPreference.setOnPreferenceChangeListener(new IntervalChangeListener(this, intervalPreference));
		
		String[] hours = new String[24];
		String[] hourLabels = new String[24];
		for (int i = 0; i < 24; i++) {
			hours[i] = String.valueOf(i);
			hourLabels[i] = i + getString(R.string.oclock);
		}
		
		String startTime = preferences.getString("starttime", "7");
		ListPreference startPreference = new ListPreference(this);
		startPreference.setKey("starttime");
		startPreference.setTitle(R.string.set_starttime);
		startPreference.setDialogTitle(R.string.set_starttime);
		startPreference.setEntries(hourLabels);
		startPreference.setEntryValues(hours);
		startPreference.setDefaultValue(startTime);
		screen.addPreference(startPreference);
		startPreference.setValue(startTime);
		startPreference.setSummary(startTime + getString(R.string.oclock));
		startPreference.setOnPreferenceChangeListener(new StartTimeChangeListener(this, startPreference));
		
		String endTime = preferences.getString("endtime", "20");
		ListPreference endPreference = new ListPreference(this);
		endPreference.setKey("endtime");
		endPreference.setTitle(R.string.set_endtime);
		endPreference.setDialogTitle(R.string.set_endtime);
		endPreference.setEntries(hourLabels);
		endPreference.setEntryValues(hours);
		endPreference.setDefaultValue(endTime);
		screen.addPreference(endPreference);
		endPreference.setValue(endTime);
		endPreference.setSummary(endTime + getString(R.string.oclock));
		endPreference.setOnPreferenceChangeListener(new EndTimeChangeListener(this, endPreference));
	}
}
