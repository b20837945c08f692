/*
 * Reloads the image-text grid for the tapped tile. It sets paging to page 1, stores the item's id
 * as the selected id, sets the clear-on-load flag and shows the progress dialog. Then it runs the
 * view's load runnable on a new thread.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.CListGridImgTxtView;

final class GridImageClickListener implements View.OnClickListener {

	private GridImageAdapter adapter;
	private GalleryImageItem item;

	GridImageClickListener(GridImageAdapter adapter, GalleryImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CListGridImgTxtView.setPage(this.adapter.listView, 1);
		CListGridImgTxtView.getRequestId(this.adapter.listView).selectedId = this.item.id;
		CListGridImgTxtView.setClearOnLoad(this.adapter.listView, true);
		CListGridImgTxtView.getProgressDialog(this.adapter.listView).show();
		new Thread(CListGridImgTxtView.getLoadRunnable(this.adapter.listView)).start();
	}

}
