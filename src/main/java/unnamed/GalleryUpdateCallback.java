/*
 * Implements GridClearCallback by calling CListGalleryView.refresh on its gallery whenever onClear
 * fires.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CListGalleryView;

public final class GalleryUpdateCallback implements GridClearCallback {

	private CListGalleryView gallery;

	public GalleryUpdateCallback(CListGalleryView gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onClear() {
		CListGalleryView.refresh(this.gallery);
	}

}
