/*
 * Forwards a label tap to the gallery view. The tapped action item is selected first, then the
 * view is refreshed so it reflects that selection.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.CListGalleryView;

final class CListGalleryLabelClickListener implements View.OnClickListener {
   private ActionItem item;
   private CListGalleryLabelAdapter adapter;

   CListGalleryLabelClickListener(CListGalleryLabelAdapter adapter, ActionItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View clicked) {
      CListGalleryView.selectLabel(this.adapter.galleryView, this.item);
      CListGalleryView.refresh(this.adapter.galleryView);
   }
}
