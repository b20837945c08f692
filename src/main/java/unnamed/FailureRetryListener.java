/*
 * Retry button of the gallery's refresh-failure dialog: shows the gallery's progress dialog again,
 * then runs the gallery's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.CListGalleryView;

final class FailureRetryListener implements DialogInterface.OnClickListener {
	private GalleryRefreshFailure failure;

	FailureRetryListener(GalleryRefreshFailure failure) {
		this.failure = failure;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGalleryView.getProgressDialog(this.failure.parent.view).show();
		Thread thread = new Thread(CListGalleryView.getLoadTask(this.failure.parent.view));
		thread.start();
	}
}
