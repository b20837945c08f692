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
		// A reload discards both lists. Otherwise the trailing "more" placeholder is removed and
		// the new page is appended.
		if (CListGalleryView.isReload(this.gallery)) {
			CListGalleryView.getEntries(this.gallery).clear();
			CListGalleryView.getImageItems(this.gallery).clear();
		} else {
			// drop the trailing "more" placeholders before appending the next page
			if (CListGalleryView.getEntries(this.gallery).size() > 0
				&& CListGalleryView.getEntries(this.gallery).get(CListGalleryView.getEntries(this.gallery).size() - 1) instanceof SummaryItem) {
				CListGalleryView.getEntries(this.gallery).remove(CListGalleryView.getEntries(this.gallery).size() - 1);
				// Only with a single page is the adapter refreshed at this point.
				if (CListGalleryView.getPageCount(this.gallery) == 1) {
					CListGalleryEntryAdapter adapter1 = ((CListGalleryEntryAdapter)CListGalleryView.getGallery(this.gallery).getAdapter());
					adapter1.items = CListGalleryView.getEntries(this.gallery);
					adapter1.notifyDataSetChanged();
				}
			}
			if (CListGalleryView.getImageItems(this.gallery).size() > 0
				&& CListGalleryView.getImageItems(this.gallery).get(CListGalleryView.getImageItems(this.gallery).size() - 1) instanceof SeeMoreNewsItem) {
				CListGalleryView.getImageItems(this.gallery).remove(CListGalleryView.getImageItems(this.gallery).size() - 1);
				if (CListGalleryView.getPageCount(this.gallery) == 1) {
					CListGalleryImageAdapter adapter2 = ((CListGalleryImageAdapter)CListGalleryView.getGallery(this.gallery).getAdapter());
					adapter2.items = CListGalleryView.getImageItems(this.gallery);
					adapter2.notifyDataSetChanged();
				}
			}
		}
		// This check runs before the new page is appended. After a reload both lists are empty, so
		// showNotice is always called.
		if (CListGalleryView.getEntries(this.gallery).size() <= 0 && CListGalleryView.getImageItems(this.gallery).size() <= 0) {
			this.gallery.showNotice((CListGalleryView.getListInfo(this.gallery)).labels);
		} else {
			CListGalleryView.updateNotice(this.gallery, (CListGalleryView.getListInfo(this.gallery)).labels);
		}

		// Entries take precedence over image items. If a page has both, only its entries are
		// added.
		if (CListGalleryView.getListInfo(this.gallery).entries.size() > 0) {
			Iterator iterator = CListGalleryView.getListInfo(this.gallery).entries.iterator();
			do {
				if (!iterator.hasNext()) {
					break;
				}
				ActionEntry item1 = (ActionEntry)iterator.next();
				CListGalleryView.getEntries(this.gallery).add(item1);
			} while (true);
			int i = CListGalleryView.getListInfo(this.gallery).paging.totalPages;
			CListGalleryView.getPage(this.gallery);
			// Later pages repoint the existing adapter at the grown list. An exception, such as
			// the gallery holding the other adapter type, is ignored.
			if (CListGalleryView.getPage(this.gallery) > 1) {
				try {
					CListGalleryEntryAdapter adapter3 = ((CListGalleryEntryAdapter)CListGalleryView.getGallery(this.gallery).getAdapter());
					adapter3.items = CListGalleryView.getEntries(this.gallery);
					adapter3.notifyDataSetChanged();
				} catch (Exception exception) {
				}
			} else {
				// Page 1 gets a new adapter.
				CListGalleryEntryAdapter adapter1 = new CListGalleryEntryAdapter(this.gallery, CListGalleryView.getHostActivity(this.gallery));
				(CListGalleryView.getGallery(this.gallery)).setAdapter(adapter1);
			}
		} else if (CListGalleryView.getListInfo(this.gallery).imageItems.size() > 0) {
			
			Iterator iterator = CListGalleryView.getListInfo(this.gallery).imageItems.iterator();
			 do {
				 if (!iterator.hasNext()) {
					 break;
				 }
				 GalleryImageItem item1 = (GalleryImageItem)iterator.next();
				 CListGalleryView.getImageItems(this.gallery).add(item1);
			 } while (true);
			 int i = CListGalleryView.getListInfo(this.gallery).paging.totalPages;
			 CListGalleryView.getPage(this.gallery);
			 if (CListGalleryView.getPage(this.gallery) > 1) {
				 try {
					 CListGalleryImageAdapter adapter2 = ((CListGalleryImageAdapter)CListGalleryView.getGallery(this.gallery).getAdapter());
					 adapter2.items = CListGalleryView.getImageItems(this.gallery);
					 adapter2.notifyDataSetChanged();
				 } catch (Exception exception1) {
				 }
			 } else {
				 CListGalleryImageAdapter adapter1 = new CListGalleryImageAdapter(this.gallery, CListGalleryView.getHostActivity(this.gallery));
				 (CListGalleryView.getGallery(this.gallery)).setAdapter(adapter1);
			 }
		}
		// The loading flag is cleared last. Until then, GallerySelectionListener will not start
		// another load.
		CListGalleryView.getHostActivity(this.gallery).showListInfo(CListGalleryView.getListInfo(this.gallery));
		CListGalleryView.setLoading(this.gallery, false);
	}

}
