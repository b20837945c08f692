package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A form input on screen: its widget (an EditText or a Spinner), the group it stands for and,
 * for a spinner, the options in the order of its entries.
 */
public final class ActionField {
	public View widget;
	public ActionGroup descriptor;
	public ArrayList options;

	public ActionField(View widget, ActionGroup descriptor, ArrayList options) {
		this.widget = widget;
		this.descriptor = descriptor;
		this.options = options;
	}
}
