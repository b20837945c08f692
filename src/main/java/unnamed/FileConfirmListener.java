package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Returns the confirmed file to the form that started the chooser, as the result's data URI.
 */
final class FileConfirmListener implements DialogInterface.OnClickListener {
	private FileItemClickListener owner;
	private String path;

	FileConfirmListener(FileItemClickListener owner, String path) {
		this.owner = owner;
		this.path = path;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent data = new Intent();
		data.setData(Uri.fromFile(new File(this.path)));
		this.owner.owner.activity.setResult(Activity.RESULT_OK, data);
		this.owner.owner.activity.finish();
	}
}
