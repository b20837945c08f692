/*
 * Dialog button listener that opens the main activity for a push message and then closes the
 * alert. It copies the message's IDs, last ID, content and zhui fields into a bundle of extras and
 * starts main with the new-task flag.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.brilevio.baoyou.client1893141.AlarmAlert;
import com.brilevio.baoyou.client1893141.main;

public final class OpenMainListener implements DialogInterface.OnClickListener {
    private AlarmAlert alarmAlert;
    private PushMessage info;

    public OpenMainListener(AlarmAlert alert, PushMessage info) {
        alarmAlert = alert;
        this.info = info;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent showMainActivity = new Intent(alarmAlert, main.class);
        showMainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle message = new Bundle();
        message.putInt("SCID", info.scid);
        message.putInt("SoftID", info.softId);
        message.putLong("NewLastID", info.newLastId);
        message.putString("NewContent", info.newContent);
        message.putInt("ZhuiType", info.zhuiType);
        message.putInt("ZhuiID", info.zhuiId);
        showMainActivity.putExtras(message);
        alarmAlert.startActivity(showMainActivity);
        // Finishing comes after startActivity, so the alert closes only once main has been
        // requested.
        alarmAlert.finish();
    }
}
