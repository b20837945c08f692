/*
 * On tap, sets the list view's selected index to 1, puts the item's key as the action entry's
 * title, marks the list as refreshing, redraws it and starts its load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.CListView;

final class LabelSelectListener implements View.OnClickListener {
	private PlainListAdapter owner = null;
	private GalleryImageItem item = null;

	LabelSelectListener(PlainListAdapter adapter, GalleryImageItem galleryImageItem) {
		this.owner = adapter;
		this.item = galleryImageItem;
	}

	@Override
	public final void onClick(View v) {
		CListView.setSelectedIndex(owner.listView, 1);
		CListView.getActionEntry(owner.listView).title = this.item.key;
		CListView.setRefreshing(owner.listView, true);
		CListView.refreshView(owner.listView);
		new Thread(CListView.getLoadTask(owner.listView)).start();
	}
}
