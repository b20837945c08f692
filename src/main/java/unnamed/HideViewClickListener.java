/*
 * Click listener that hides the activity's tip layout with GONE, so the tip also gives up its
 * space in the layout.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener {
    private BaseActivity activity;

    public HideViewClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.tipLayout.setVisibility(View.GONE);
    }
}
