/*
 * Opens the album screen for the detail view held by a DetailBindTask, passing that view's image
 * URLs as piclist with isExtends set to true; the detail view's own context starts the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.baoyou.client1893141.AlbumActivity;
import com.brilevio.baoyou.client1893141.view.CommodityDetailPageView;

final class AlbumOpenListener implements View.OnClickListener {
	private DetailBindTask owner = null;

	AlbumOpenListener(DetailBindTask task) {
		this.owner = task;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(CommodityDetailPageView.getContext(owner.detail), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", CommodityDetailPageView.getImageUrls(owner.detail));
		CommodityDetailPageView.getContext(owner.detail).startActivity(intent);
	}
}
