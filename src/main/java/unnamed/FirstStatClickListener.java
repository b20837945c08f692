/*
 * Launches the action of the person's first stat block, using the binder's activity as context.
 * The person is fixed when the listener is built.
 */
package unnamed;

import android.view.View;

/**
 * Opens the first stat block's action.
 */
final class FirstStatClickListener implements View.OnClickListener {
	private PersonInfoBinder owner;
	private PersonInfo person;

	FirstStatClickListener(PersonInfoBinder owner, PersonInfo person) {
		this.owner = owner;
		this.person = person;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(this.owner.activity, this.person.firstStat.action, null);
	}
}
