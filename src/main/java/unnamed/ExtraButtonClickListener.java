package unnamed;

import android.view.View;

/**
 * Runs the extra button's action of the post page.
 */
final class ExtraButtonClickListener implements View.OnClickListener {
	private WeiboDetailBindTask owner;

	ExtraButtonClickListener(WeiboDetailBindTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(this.owner.activity, this.owner.data.extraAction, null);
	}
}
