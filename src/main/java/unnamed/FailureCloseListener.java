/*
 * Close button of the gallery's refresh-failure dialog: finishes the gallery view's host activity,
 * which it reaches through the failure's parent task.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.CListGalleryView;

final class FailureCloseListener implements DialogInterface.OnClickListener {
	private GalleryRefreshFailure failure;

	FailureCloseListener(GalleryRefreshFailure failure) {
		this.failure = failure;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGalleryView.getHostActivity(this.failure.parent.view).finish();
	}
}
