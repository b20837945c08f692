package unnamed;

import android.content.DialogInterface;

/**
 * Close button of the start error dialogs: finishes main instead of retrying.
 */
final class CloseAppClickListener implements DialogInterface.OnClickListener {
	private StartUpLoader loader;

	CloseAppClickListener(ErrorDialogRunnable owner) {
		this.loader = owner.host;
	}

	CloseAppClickListener(ErrorDialog owner) {
		this.loader = owner.loader;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.loader.activity.finish();
	}
}
