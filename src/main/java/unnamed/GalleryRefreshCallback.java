/*
 * An ActionTask whose execute passes the gallery's current ListInfo to the host activity's
 * showListInfo. This is the same call GalleryLoadTask makes after a load, without fetching
 * anything.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CListGalleryView;

public final class GalleryRefreshCallback implements ActionTask {

	private CListGalleryView gallery;

	public GalleryRefreshCallback(CListGalleryView gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void execute() {
		CListGalleryView.getHostActivity(this.gallery).showListInfo(CListGalleryView.getListInfo(this.gallery));
	}

}
