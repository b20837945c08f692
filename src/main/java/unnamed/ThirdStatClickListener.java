/*
 * On a click, launches the third stat block's action in the binder's activity, with null as the
 * launcher's third argument.
 */
package unnamed;

import android.view.View;

/**
 * Opens the third stat block's action.
 */
final class ThirdStatClickListener implements View.OnClickListener {
	private PersonInfoBinder owner;
	private PersonInfo person;

	ThirdStatClickListener(PersonInfoBinder owner, PersonInfo person) {
		this.owner = owner;
		this.person = person;
	}

	@Override
	public final void onClick(View view) {
		// The action is taken from the person at click time.
		ActionLauncher.launch(this.owner.activity, this.person.thirdStat.action, null);
	}
}
