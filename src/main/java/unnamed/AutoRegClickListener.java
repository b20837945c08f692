/*
 * Starts an AutoRegisterTask for the activity of the dialog's StartUpLoader when the user picks
 * auto-register in the first-run dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The auto-register button of the first-run dialog.
 */
final class AutoRegClickListener implements DialogInterface.OnClickListener {
	AutoRegClickListener(FirstRunDialog dialog) {
		this.dialog = dialog;
	}

	private FirstRunDialog dialog;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		new AutoRegisterTask(this.dialog.loader.activity).execute(new Object[0]);
	}
}
