package unnamed;

import android.view.View;

/**
 * Runs the options button's action of the post page.
 */
final class OptionsClickListener implements View.OnClickListener {
	private WeiboDetailBindTask owner;

	OptionsClickListener(WeiboDetailBindTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(this.owner.activity, this.owner.data.optionsAction, null);
	}
}
