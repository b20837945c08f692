package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.CListView;

final class ActionResultListener implements View.OnClickListener {
	private PlainListAdapter owner = null;
	private GalleryImageItem item = null;

	ActionResultListener(PlainListAdapter adapter, GalleryImageItem galleryImageItem) {
		this.owner = adapter;
		this.item = galleryImageItem;
	}

	@Override
	public final void onClick(View v) {
		// Assumes actions is non-empty. After launching, type 402 items, or type 4 items with flag
		// 1, are removed and the list is rebuilt.
		ActionLauncher.launch(owner.activity, (ActionItem) this.item.actions.get(0), null);
		if (((ActionItem) this.item.actions.get(0)).type == 402
				|| (this.item.type == 4 && ((ActionItem) this.item.actions.get(0)).flag == 1)) {
			CListView.getEntries(owner.listView).remove(this.item);
			CListView.getListView(owner.listView).setAdapter(new PlainListAdapter(owner.listView, owner.activity));
		}
	}
}
