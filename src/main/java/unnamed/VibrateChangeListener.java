/*
 * Handles the vibrate checkbox. Each change sets the summary to the turnon or turnoff string
 * matching the new state and saves that state under "vibrate" in the settings file that the other
 * settings listeners also write.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.brilevio.baoyou.client1893141.LocalSettingsActivity;
import com.brilevio.baoyou.client1893141.R;

public final class VibrateChangeListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;    //调用此对话框的activity
    private CheckBoxPreference preference;        //设置选项对象

    public VibrateChangeListener(
            LocalSettingsActivity activity,
            CheckBoxPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object extra) {
        //更换选项说明文字为不同的标本
        this.preference.setSummary(
                ((Boolean) extra) ?
                        activity.getString(R.string.turnon) :
                        activity.getString(R.string.turnoff));

        // The editor is opened after the summary change, and commit writes synchronously, so the
        // flag is stored before true is returned and the checkbox takes the new value.
        SharedPreferences.Editor preferenceStore = this.activity
                .getSharedPreferences("com.brilevio.baoyou.client1893141_preferences", Context.MODE_PRIVATE).edit();
        preferenceStore.putBoolean("vibrate", (Boolean) extra);
        preferenceStore.commit();
        return true;
    }

}
