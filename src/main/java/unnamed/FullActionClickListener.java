/*
 * Runs the single action of a full-list row. When that action consumes the item, it removes the
 * item from the view's entry list and installs a fresh FullListAdapter so the list redraws without
 * it.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.CListFullView;

final class FullActionClickListener implements View.OnClickListener {

	private FullListAdapter adapter;
	private GalleryImageItem item;

	FullActionClickListener(FullListAdapter adapter, GalleryImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// Only the first action is used, because FullListAdapter attaches this listener only when
		// the item has exactly one action.
		ActionLauncher.launch(this.adapter.activity, ((ActionItem)this.item.actions.get(0)), null);
		// The item is dropped when its action has type 402, or when the item has type 4 and its
		// action has status 1; in every other case the list is left as it is.
		if (((ActionItem)this.item.actions.get(0)).type == 402 ||
			(this.item.type == 4 && ((ActionItem)this.item.actions.get(0)).status == 1)) {
			CListFullView.getEntryList(this.adapter.listView).remove(this.item);
			CListFullView.getListView(this.adapter.listView).setAdapter(new FullListAdapter(this.adapter.listView, this.adapter.activity));
		}
	}
}
