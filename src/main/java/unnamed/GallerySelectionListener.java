/*
 * Reacts to gallery selection. It turns the host's base touch on only at position 0. When the
 * selection reaches the last item of the loaded pages, it fetches the next page in the background.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.brilevio.baoyou.client1893141.view.CListGalleryView;

public final class GallerySelectionListener implements AdapterView.OnItemSelectedListener {

	private CListGalleryView gallery;
	private ListInfo data;

	public GallerySelectionListener(CListGalleryView gallery, ListInfo data) {
		this.gallery = gallery;
		this.data = data;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			CListGalleryView.getHostActivity(this.gallery).mainView.setBasetouch(true);
		} else {
			CListGalleryView.getHostActivity(this.gallery).mainView.setBasetouch(false);
		}
		// load the next page once the last item of the current page is selected
		if (position == this.data.entries.size() * CListGalleryView.getPage(this.gallery) - 1
			&& CListGalleryView.getPage(this.gallery) < CListGalleryView.getPageCount(this.gallery)
			&& !CListGalleryView.isLoading(this.gallery)) {
			// Reload is set to false so that GalleryLoadTask keeps the existing lists and only
			// strips their trailing placeholders.
			CListGalleryView.setReload(this.gallery, false);
			CListGalleryView.startLoading(this.gallery);
			new Thread(CListGalleryView.getLoadTask(this.gallery)).start();
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> onNothingSelected) {
	}
}
