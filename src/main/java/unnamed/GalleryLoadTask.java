/*
 * Merges one fetched page into the gallery. On reload it empties both lists; otherwise it strips
 * the trailing placeholder from each. It then shows or updates the notice from the labels. It
 * appends the new entries, or the image items when the page has no entries. Page 1 installs a new
 * adapter, while later pages hand the grown list to the existing adapter. Finally it passes the
 * list info to the host activity and clears the loading flag, which GallerySelectionListener
 * checks before starting another page.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CListGalleryView;

import java.util.Iterator;

/**
 * Applies the fetched ListInfo to the gallery's lists on the UI thread, posted through the view's
 * handler or run at init.
 */
public final class GalleryLoadTask implements Runnable {

	private CListGalleryView gallery;

	public GalleryLoadTask(CListGalleryView gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void run() {
		// GallerySelectionListener sets reload to false before fetching a further page; when it is
		// true, both lists start empty.
		if (CListGalleryView.isReload(this.gallery)) {
			CListGalleryView.getEntries(this.gallery).clear();
			CListGalleryView.getImageItems(this.gallery).clear();
		} else {
			// drop the trailing "more" placeholders before appending the next page
			if (CListGalleryView.getEntries(this.gallery).size() > 0
				&& CListGalleryView.getEntries(this.gallery).get(CListGalleryView.getEntries(this.gallery).size() - 1) instanceof SummaryItem) {
				// The placeholder is removed first so that the appended page follows the last real
				// entry.
				CListGalleryView.getEntries(this.gallery).remove(CListGalleryView.getEntries(this.gallery).size() - 1);
				// When getPageCount reports 1, the adapter is handed the list and notified at
				// once, so the removed placeholder leaves the screen straight away.
				if (CListGalleryView.getPageCount(this.gallery) == 1) {
					CListGalleryEntryAdapter adapter = ((CListGalleryEntryAdapter)CListGalleryView.getGallery(this.gallery).getAdapter());
					adapter.items = CListGalleryView.getEntries(this.gallery);
					adapter.notifyDataSetChanged();
				}
			}
			if (CListGalleryView.getImageItems(this.gallery).size() > 0
				&& CListGalleryView.getImageItems(this.gallery).get(CListGalleryView.getImageItems(this.gallery).size() - 1) instanceof SeeMoreNewsItem) {
				CListGalleryView.getImageItems(this.gallery).remove(CListGalleryView.getImageItems(this.gallery).size() - 1);
				if (CListGalleryView.getPageCount(this.gallery) == 1) {
					CListGalleryImageAdapter adapter = ((CListGalleryImageAdapter)CListGalleryView.getGallery(this.gallery).getAdapter());
					adapter.items = CListGalleryView.getImageItems(this.gallery);
					adapter.notifyDataSetChanged();
				}
			}
		}
		// The emptiness check runs before the new page is appended, so after a reload it sees
		// empty lists and shows the notice, while a later page with existing items only updates
		// it.
		if (CListGalleryView.getEntries(this.gallery).size() <= 0 && CListGalleryView.getImageItems(this.gallery).size() <= 0) {
			this.gallery.showNotice((CListGalleryView.getListInfo(this.gallery)).labels);
		} else {
			CListGalleryView.updateNotice(this.gallery, (CListGalleryView.getListInfo(this.gallery)).labels);
		}

		// Entries take precedence: image items are appended only when the fetched page brought no
		// entries.
		if (CListGalleryView.getListInfo(this.gallery).entries.size() > 0) {
			Iterator iterator = CListGalleryView.getListInfo(this.gallery).entries.iterator();
			do {
				if (!iterator.hasNext()) {
					break;
				}
				ActionEntry entry = (ActionEntry)iterator.next();
				CListGalleryView.getEntries(this.gallery).add(entry);
			} while (true);
			int totalPages = CListGalleryView.getListInfo(this.gallery).paging.totalPages;
			CListGalleryView.getPage(this.gallery);
			// Beyond page 1, the existing adapter gets the grown list and is notified; any
			// exception is caught so that the host update and the loading flag below still run.
			if (CListGalleryView.getPage(this.gallery) > 1) {
				try {
					CListGalleryEntryAdapter adapter = ((CListGalleryEntryAdapter)CListGalleryView.getGallery(this.gallery).getAdapter());
					adapter.items = CListGalleryView.getEntries(this.gallery);
					adapter.notifyDataSetChanged();
				} catch (Exception exception) {
				}
			} else {
				// Page 1 installs a fresh CListGalleryEntryAdapter built from the gallery and its
				// host activity.
				CListGalleryEntryAdapter adapter = new CListGalleryEntryAdapter(this.gallery, CListGalleryView.getHostActivity(this.gallery));
				(CListGalleryView.getGallery(this.gallery)).setAdapter(adapter);
			}
		} else if (CListGalleryView.getListInfo(this.gallery).imageItems.size() > 0) {
			
			Iterator iterator = CListGalleryView.getListInfo(this.gallery).imageItems.iterator();
			 do {
				 if (!iterator.hasNext()) {
					 break;
				 }
				 GalleryImageItem imageItem = (GalleryImageItem)iterator.next();
				 CListGalleryView.getImageItems(this.gallery).add(imageItem);
			 } while (true);
			 int totalPages = CListGalleryView.getListInfo(this.gallery).paging.totalPages;
			 CListGalleryView.getPage(this.gallery);
			 // This mirrors the entry branch for image items: later pages notify the current
			 // adapter, and page 1 installs a new CListGalleryImageAdapter.
			 if (CListGalleryView.getPage(this.gallery) > 1) {
				 try {
					 CListGalleryImageAdapter adapter = ((CListGalleryImageAdapter)CListGalleryView.getGallery(this.gallery).getAdapter());
					 adapter.items = CListGalleryView.getImageItems(this.gallery);
					 adapter.notifyDataSetChanged();
				 } catch (Exception exception) {
				 }
			 } else {
				 CListGalleryImageAdapter adapter = new CListGalleryImageAdapter(this.gallery, CListGalleryView.getHostActivity(this.gallery));
				 (CListGalleryView.getGallery(this.gallery)).setAdapter(adapter);
			 }
		}
		CListGalleryView.getHostActivity(this.gallery).showListInfo(CListGalleryView.getListInfo(this.gallery));
		// Loading is cleared last, after the adapters are updated, so the selection check stays
		// blocked until this page has been applied.
		CListGalleryView.setLoading(this.gallery, false);
	}

}
