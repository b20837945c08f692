/*
 * Click listener that calls the given activity's selectSubTab with the position fixed at
 * construction and true as the second argument.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {
	public ActivityClickListener(BaseActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		activity.selectSubTab(position, true);
	}

	private BaseActivity activity;
	private int position;
}
