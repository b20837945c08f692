/*
 * Dialog button listener that finishes the AlarmAlert activity on any button press, since the
 * pressed button's value is never checked.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.AlarmAlert;

public final class FinishAlertListener implements DialogInterface.OnClickListener {
    private AlarmAlert alarmAlert;

    public FinishAlertListener(AlarmAlert alert) {
        alarmAlert = alert;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        alarmAlert.finish();
    }
}
