/*
 * Keeps the binder and one ButtonInfo so that a tap launches that button's action from the
 * binder's activity.
 */
package unnamed;

import android.view.View;

/**
 * Runs the message button's action.
 */
final class MessageClickListener implements View.OnClickListener {
	private PersonInfoBinder owner;
	private ButtonInfo button;

	MessageClickListener(PersonInfoBinder owner, ButtonInfo button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public final void onClick(View view) {
		// The null third argument launches the action with no module attached as tabs.
		ActionLauncher.launch(this.owner.activity, this.button.action, null);
	}
}
