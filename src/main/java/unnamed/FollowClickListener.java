/*
 * Launches the action of the button given at construction, with the binder's activity as context
 * and no extra argument.
 */
package unnamed;

import android.view.View;

/**
 * Runs the follow button's action.
 */
final class FollowClickListener implements View.OnClickListener {
	private PersonInfoBinder owner;
	private ButtonInfo button;

	FollowClickListener(PersonInfoBinder owner, ButtonInfo button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(this.owner.activity, this.button.action, null);
	}
}
