package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the new version's download address (kept in the dialog runnable's title).
 */
final class UpdateConfirmClickListener implements DialogInterface.OnClickListener {
	private UpdateDialogRunnable owner;

	UpdateConfirmClickListener(UpdateDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.owner.downloadUrl));
		this.owner.owner.owner.adapter.activity.startActivity(intent);
	}
}
