package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

/**
 * Retry button of the content error dialog. The failed load dismissed the loading dialog, so it is
 * shown again before the loader runs on a new thread.
 */
final class ContentErrorRetryListener implements DialogInterface.OnClickListener {
	private ContentErrorDialogTask errorTask;

	ContentErrorRetryListener(ContentErrorDialogTask errorTask) {
		this.errorTask = errorTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ContentShowView.getLoadingDialog(errorTask.contentView.view).show();
		new Thread(errorTask.contentView).start();
	}
}
