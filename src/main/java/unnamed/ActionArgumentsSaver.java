package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import com.brilevio.baoyou.client1893141.view.ActionView;

import java.util.ArrayList;

/**
 * Implementation of {@link ArgumentsSaver} that collects the values of the
 * action view's input widgets into a bundle.
 */
public final class ActionArgumentsSaver implements ArgumentsSaver {
	private ActionView view;

	public ActionArgumentsSaver(ActionView view) {
		this.view = view;
	}

	/** {@inheritDoc} */
	@Override
	public final void saveArguments(Bundle arguments) {
		// Each field is saved under its descriptor key. EditText saves its text, Spinner its
		// selected position (-1 when nothing is selected), and other widgets are skipped.
		for (ActionField field : (ArrayList<ActionField>) ActionView.getFields(this.view)) {
			if (field.widget instanceof EditText) {
				arguments.putString(field.descriptor.key, ((EditText) field.widget).getText().toString());
			}
			else if (field.widget instanceof Spinner) {
				arguments.putInt(field.descriptor.key, ((Spinner) field.widget).getSelectedItemPosition());
			}
		}
	}

}
