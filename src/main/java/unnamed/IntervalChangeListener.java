/*
 * Handles a change to the update interval list preference. It finds the label matching the chosen
 * value for the summary and stores the value under "interval". When PushType is "http", it then
 * restarts CheckNewService; for other push types only the summary and the stored value change.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import com.brilevio.baoyou.client1893141.CheckNewService;
import com.brilevio.baoyou.client1893141.LocalSettingsActivity;
import com.brilevio.baoyou.client1893141.R;

public final class IntervalChangeListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;    //调用此对话框的activity
    private ListPreference preference;        //设置选项对象

    public IntervalChangeListener(
            LocalSettingsActivity localSettingsActivity,
            ListPreference listPreference) {
        this.activity = localSettingsActivity;
        this.preference = listPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object extra) {
        //更改选项说明文字为对应的名称
        int index = 0;
        // Linear search over the activity's parallel intervalValues and intervalLabels arrays;
        // only the first three values are compared. For example, if extra equals
        // intervalValues[1], the loop stops at 1 and intervalLabels[1] becomes the summary.
        while (index < 3 && !this.activity.intervalValues[index].equals(extra)) {
            index++;
        }
        this.preference.setSummary(this.activity.intervalLabels[index]);

        SharedPreferences.Editor preferenceStore = this.activity
                .getSharedPreferences("com.brilevio.baoyou.client1893141_preferences", Context.MODE_PRIVATE).edit();

        //将最新的设置保存
        preferenceStore.putString("interval", (String) extra);
        preferenceStore.commit();

        //推送方式为http时，根据新的设置重启服务
        if (activity.getString(R.string.PushType).equals("http")) {
            // Stop then start, after the commit above, so the new interval is already stored when
            // the service starts again.
            activity.stopService(new Intent(
                    activity, CheckNewService.class));
            activity.startService(new Intent(
                    activity, CheckNewService.class));
        }
        return true;
    }

}
