/*
 * Merges the latest fetched page into the list view's two row lists and binds them to the
 * ListView. On refresh both lists are emptied; on paging, a trailing see-more row is first removed
 * from either list. Response entries go to the item list behind an ItemListAdapter. If there are
 * none, image items go to the entry list behind a PlainListAdapter. Either list gets a new
 * see-more row while pages remain. The task ends by clearing loading and passing the data to the
 * activity.
 */
package unnamed;

import android.widget.ListView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListView;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListMergeTask implements Runnable {
	private CListView view;

	public ListMergeTask(CListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (CListView.isRefreshing(this.view)) {
			CListView.getItems(this.view).clear();
			CListView.getEntries(this.view).clear();
		} else {
			// drop the trailing "see more" rows before appending the new page
			if (CListView.getItems(this.view).size() > 0
					&& CListView.getItems(this.view).get(CListView.getItems(this.view).size() - 1) instanceof SummaryItem) {
				ArrayList items = CListView.getItems(this.view);
				int lastIndex = CListView.getItems(this.view).size() - 1;
				items.remove(lastIndex);
				// When the page count is 1, the current adapter is pointed at the shortened list
				// and notified at once, so the removed row disappears.
				if (CListView.getPageCount(this.view) == 1) {
					ListView listView = CListView.getListView(this.view);
					ItemListAdapter adapter = (ItemListAdapter) listView.getAdapter();
					ArrayList currentItems = CListView.getItems(this.view);
					adapter.items = currentItems;
					adapter.notifyDataSetChanged();
				}
			}

			if (CListView.getEntries(this.view).size() > 0
					&& CListView.getEntries(this.view).get(CListView.getEntries(this.view).size() - 1) instanceof SeeMoreNewsItem) {
				ArrayList entries = CListView.getEntries(this.view);
				int lastIndex = CListView.getEntries(this.view).size() - 1;
				entries.remove(lastIndex);
				if (CListView.getPageCount(this.view) == 1) {
					ListView listView = CListView.getListView(this.view);
					PlainListAdapter adapter = (PlainListAdapter) listView.getAdapter();
					ArrayList currentEntries = CListView.getEntries(this.view);
					adapter.items = currentEntries;
					adapter.notifyDataSetChanged();
				}
			}
		}

		// This check runs after clearing or trimming. A refresh therefore always reaches
		// initHeader, while paging onto existing rows updates the header.
		if (CListView.getItems(this.view).size() <= 0 && CListView.getEntries(this.view).size() <= 0) {
			this.view.initHeader(CListView.getData(this.view).labels);
		} else {
			CListView.updateHeader(this.view, CListView.getData(this.view).labels);
		}

		// When entries is non-empty, imageItems in the same response are ignored.
		if (CListView.getData(this.view).entries.size() > 0) {
			Iterator iterator = CListView.getData(this.view).entries.iterator();

			while (iterator.hasNext()) {
				ActionEntry group = (ActionEntry) iterator.next();
				ArrayList items = CListView.getItems(this.view);
				items.add(group);
			}

			// A see-more row is added only while totalPages exceeds the current page, e.g. with
			// totalPages 3 it is added on page 2 but not on page 3.
			if (CListView.getData(this.view).paging.totalPages > CListView.getPage(this.view)) {
				ArrayList items = CListView.getItems(this.view);
				SummaryItem seeMore = new SummaryItem(CListView.getActivity(this.view).getString(R.string.seemore));
				items.add(seeMore);
			}

			int page = CListView.getPage(this.view);
			// From page 2 on, the existing adapter is pointed at the grown list, and any failure,
			// such as an adapter of another type, is swallowed. Page 1 installs a new adapter.
			if (page > 1) {
				try {
					ListView listView = CListView.getListView(this.view);
					ItemListAdapter adapter = (ItemListAdapter) listView.getAdapter();
					ArrayList items = CListView.getItems(this.view);
					adapter.items = items;
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				ItemListAdapter adapter = new ItemListAdapter(this.view, CListView.getActivity(this.view));
				ListView listView = CListView.getListView(this.view);
				listView.setAdapter(adapter);
			}
		} else if (CListView.getData(this.view).imageItems.size() > 0) {
			Iterator iterator = CListView.getData(this.view).imageItems.iterator();

			while (iterator.hasNext()) {
				GalleryImageItem entry = (GalleryImageItem) iterator.next();
				ArrayList entries = CListView.getEntries(this.view);
				entries.add(entry);
			}

			// Same see-more rule and adapter handling as the entries branch, but with
			// SeeMoreNewsItem and PlainListAdapter.
			if (CListView.getData(this.view).paging.totalPages > CListView.getPage(this.view)) {
				ArrayList entries = CListView.getEntries(this.view);
				SeeMoreNewsItem seeMore = new SeeMoreNewsItem(CListView.getActivity(this.view).getString(R.string.seemore));
				entries.add(seeMore);
			}

			int page = CListView.getPage(this.view);
			if (page > 1) {

				try {
					ListView listView = CListView.getListView(this.view);
					PlainListAdapter adapter = (PlainListAdapter) listView.getAdapter();
					ArrayList entries = CListView.getEntries(this.view);
					adapter.items = entries;
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				ListView listView = CListView.getListView(this.view);
				PlainListAdapter adapter = new PlainListAdapter(this.view, CListView.getActivity(this.view));
				listView.setAdapter(adapter);
			}
		}

		// Loading is cleared even when the response had neither entries nor image items.
		CListView.setLoading(this.view, false);
		CListView.getActivity(this.view).showListInfo(CListView.getData(this.view));
	}
}
