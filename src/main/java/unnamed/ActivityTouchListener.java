/*
 * Touch listener that hides the activity's menu bar on each touch it receives and then lets the
 * touch go on to normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.BaseActivity;

public final class ActivityTouchListener implements View.OnTouchListener {
    private BaseActivity activity;

    public ActivityTouchListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.menuBar.hide();
        // Returning false leaves the event unconsumed, so the touched view still handles it as
        // usual.
        return false;
    }
}
