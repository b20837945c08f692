/*
 * On a click, launches the second stat block's action in the binder's activity, passing null as
 * the launcher's third argument.
 */
package unnamed;

import android.view.View;

/**
 * Opens the second stat block's action.
 */
final class SecondStatClickListener implements View.OnClickListener {
	private PersonInfoBinder owner;
	private PersonInfo person;

	SecondStatClickListener(PersonInfoBinder owner, PersonInfo person) {
		this.owner = owner;
		this.person = person;
	}

	@Override
	public final void onClick(View view) {
		// The action is read from the person when the click happens, not when the listener is
		// built.
		ActionLauncher.launch(this.owner.activity, this.person.secondStat.action, null);
	}
}
