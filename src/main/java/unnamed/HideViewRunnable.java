/*
 * Runnable that sets the activity's tip layout to GONE each time it runs, removing it from view
 * and from layout spacing.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.BaseActivity;

public final class HideViewRunnable implements Runnable {
    private BaseActivity activity;

    public HideViewRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.tipLayout.setVisibility(View.GONE);
    }
}
