/*
 * Opens the share screen for the current detail. The intent carries the view's action item, the
 * goods title, and the first image URL, or an empty string when the goods have no images. It is
 * started from the detail view's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.baoyou.client1893141.ShareActivity;
import com.brilevio.baoyou.client1893141.view.CommodityDetailPageView;

final class ShareClickListener implements View.OnClickListener {
	private DetailBindTask owner = null;

	ShareClickListener(DetailBindTask task) {
		this.owner = task;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(CommodityDetailPageView.getContext(owner.detail), ShareActivity.class);
		intent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(owner.detail));
		intent.putExtra("Title", owner.data.goods.title);
		intent.putExtra("ImageURL", owner.data.goods.imageUrls.length > 0 ? owner.data.goods.imageUrls[0]
				: "");
		CommodityDetailPageView.getContext(owner.detail).startActivity(intent);
	}
}
