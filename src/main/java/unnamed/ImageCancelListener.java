package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the "open this picture?" prompt: the dialog just closes.
 */
public final class ImageCancelListener implements DialogInterface.OnClickListener {
	public ImageCancelListener() {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
