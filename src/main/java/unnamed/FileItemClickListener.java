/*
 * Handles a tap on a row of the file list built by FileListAdapter. Row 0 moves up to the parent
 * directory of the first stored path. A directory row opens that directory's listing through
 * FileListActivity.showDirectory. Any other row is treated as a file and raises a confirmation
 * prompt, which hands the path to FileConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.brilevio.baoyou.client1893141.FileListActivity;
import com.brilevio.baoyou.client1893141.R;

import java.io.File;

final class FileItemClickListener implements View.OnClickListener {
	private int position;
	
	FileItemClickListener(FileListAdapter adapter, int position) {
		owner = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View view) {
		final int pos = position;
		// A position beyond the activity's current paths list is ignored.
		if(FileListActivity.getPaths(owner.activity).size() > position) {
			// the first row leads to the parent directory
			if(position == 0) {
				File file = new File(FileListActivity.getPaths(owner.activity).get(pos));
				// Example: a first path of /sdcard/a opens /sdcard; for / getParent is null and
				// the tap does nothing.
				if(file.getParent() != null) FileListActivity.showDirectory(owner.activity, file.getParent(), file.getParentFile().listFiles());
			}
			else {
				File file = new File(FileListActivity.getPaths(owner.activity).get(pos));
				if(file.isDirectory()) FileListActivity.showDirectory(owner.activity, file.getAbsolutePath(), file.listFiles());
				else {
					final String filePath = FileListActivity.getPaths(owner.activity).get(pos);
					// Captured before the dialog opens, so the confirm button receives the path of
					// the tapped row.
					new AlertDialog.Builder(view.getContext()).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring4)
							.setPositiveButton(R.string.ensure, new FileConfirmListener(this, filePath))
							.setNegativeButton(R.string.cancel, new FileCancelListener(this)).show();
				}
			}
		}
	}

	final FileListAdapter owner;
}
