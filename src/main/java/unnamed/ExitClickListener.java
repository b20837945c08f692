/*
 * Dialog button handler that only sets the given activity's result to cancelled; it neither
 * dismisses the dialog nor finishes the activity itself.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.main;

public final class ExitClickListener implements DialogInterface.OnClickListener {
    private main activity;

    public ExitClickListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_CANCELED);
    }
}
