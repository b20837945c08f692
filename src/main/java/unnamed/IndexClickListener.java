/*
 * Click listener bound to one sub-tab index at construction; each click asks the activity to
 * select that sub-tab, passing true as the second argument.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.BaseActivity;

public final class IndexClickListener implements View.OnClickListener {
    private int index;
    private BaseActivity activity;

    public IndexClickListener(BaseActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        activity.selectSubTab(index, true);
    }
}
