/*
 * Click listener that calls toggle on the activity's menu bar on each click, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.BaseActivity;

public final class MenuClickListener implements View.OnClickListener {
    private BaseActivity activity;

    public MenuClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.menuBar.toggle();
    }
}
