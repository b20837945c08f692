/*
 * Click listener that closes the given BaseActivity whenever the view it is attached to is
 * clicked, whatever that view is.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.BaseActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
    private BaseActivity activity;

    public FinishActivityClickListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
