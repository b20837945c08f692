/*
 * Reacts to the background-notification checkbox in the settings screen. Turning it on starts the
 * push service chosen by the PushType string resource, and turning it off stops that service.
 * Either way, the checkbox summary and the stored "bgnotification" flag follow the new value.
 * PushType "http" selects CheckNewService and "socket" selects TuisongService; any other value
 * leaves services alone but still updates the summary and the flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.push.TuisongService;

import com.brilevio.baoyou.client1893141.CheckNewService;
import com.brilevio.baoyou.client1893141.LocalSettingsActivity;
import com.brilevio.baoyou.client1893141.R;

public final class BackgroundNotifyChangeListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;    //调用此对话框的activity
    private CheckBoxPreference preference;        //设置选项对象

    public BackgroundNotifyChangeListener(
            LocalSettingsActivity activity,
            CheckBoxPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object extra) {
        // The new checked state arrives as extra and is cast to Boolean below. The editor opened
        // here serves both branches, and commit writes it synchronously before the method returns.
        SharedPreferences.Editor preferenceStore = activity
                .getSharedPreferences("com.brilevio.baoyou.client1893141_preferences", Context.MODE_PRIVATE).edit();

        //若打开了设置，启动自动更新的服务
        if ((Boolean) extra) {
            // The two PushType checks are independent, so at most one service is started, and none
            // is started when PushType is neither value.
            if (activity.getString(R.string.PushType).equals("http")) {
                activity.startService(new Intent(
                        activity, CheckNewService.class));
            }
            if (activity.getString(R.string.PushType).equals("socket")) {
                activity.startService(new Intent(
                        activity, TuisongService.class));
            }

            //更换选项说明文字为不同的标本
            this.preference.setSummary(activity.getString(R.string.turnon));

            preferenceStore.putBoolean("bgnotification", true);
            preferenceStore.commit();

        } else {
            // Stopping mirrors the start path, with the same PushType resource picking the
            // service; stopService on a service that is not running has no effect.
            if (activity.getString(R.string.PushType).equals("http")) {
                activity.stopService(new Intent(
                        activity, CheckNewService.class));
            }
            if (activity.getString(R.string.PushType).equals("socket")) {
                activity.stopService(new Intent(
                        activity, TuisongService.class));
            }

            //更改选项说明文字为对应的提示
            this.preference.setSummary(activity
                    .getString(R.string.turnoff));

            preferenceStore.putBoolean("bgnotification", false);
            preferenceStore.commit();

        }
        // Returning true lets the checkbox take the new value; false would reject the change.
        return true;
    }

}
