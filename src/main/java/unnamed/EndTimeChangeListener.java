/*
 * Keeps the notification end-time list preference in step with the stored setting. On each change
 * it shows the chosen value followed by the oclock string as the summary and saves the value under
 * "endtime". StartTimeChangeListener writes "starttime" the same way.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import com.brilevio.baoyou.client1893141.LocalSettingsActivity;
import com.brilevio.baoyou.client1893141.R;

public final class EndTimeChangeListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;    //调用此对话框的activity
    private ListPreference preference;        //设置选项对象

    public EndTimeChangeListener(
            LocalSettingsActivity activity,
            ListPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object extra) {
        //更改选项说明文字为对应的名称
        this.preference.setSummary((String) extra + activity.getString(R.string.oclock));

        // The value is stored as the raw string the list supplies; for example, "22" is saved as
        // "22", while the summary reads "22" plus the oclock text.
        SharedPreferences.Editor preferenceStore = activity
                .getSharedPreferences("com.brilevio.baoyou.client1893141_preferences", Context.MODE_PRIVATE).edit();

        //将最新的设置保存
        preferenceStore.putString("endtime", (String) extra);
        preferenceStore.commit();

        return true;
    }

}
