/*
 * Reloads the full list around the tapped item. It sets paging back to page 1, records the item's
 * id as the selected id on the view's request, sets the reset flag, shows progress and then starts
 * the load task on a new background thread.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.CListFullView;

final class FullItemClickListener implements View.OnClickListener {

	private FullListAdapter adapter;
	private GalleryImageItem item;

	FullItemClickListener(FullListAdapter adapter, GalleryImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CListFullView.setPage(this.adapter.listView, 1);
		CListFullView.getRequestUrl(this.adapter.listView).selectedId = this.item.id;
		CListFullView.setResetList(this.adapter.listView, true);
		CListFullView.showProgress(this.adapter.listView);
		// Page, selected id and reset flag are all set before the thread starts, so they are
		// already in place when the task runs.
		new Thread(CListFullView.getLoadTask(this.adapter.listView)).start();
	}
}
