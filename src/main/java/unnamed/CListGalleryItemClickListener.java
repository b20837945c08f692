/*
 * Click handler for a gallery tile: it switches the gallery view's source to the tapped image's id
 * and reloads from the first page, running the load on a background thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListGalleryView;

final class CListGalleryItemClickListener implements View.OnClickListener {
   private GalleryImageItem item;
   private CListGalleryImageAdapter adapter;

   CListGalleryItemClickListener(CListGalleryImageAdapter adapter, GalleryImageItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   /**
    * Restarts the list at page 1 for this image's id, marks a reload, then loads on a new thread
    * behind a cancelable spinner.
    */
   @Override
   public final void onClick(View clicked) {
      // The page index, selected id and reload flag are all set before the thread starts, so the
      // load task reads the new values.
      CListGalleryView.setPageIndex(this.adapter.galleryView, 1);
      CListGalleryView.getSource(this.adapter.galleryView).selectedId = this.item.id;
      CListGalleryView.setReload(this.adapter.galleryView, true);
      // A new dialog is created on every click and replaces any earlier one held by the gallery
      // view.
      CListGalleryView.setProgressDialog(this.adapter.galleryView, new ProgressDialog(clicked.getContext()));
      // Style 0 is ProgressDialog's spinner style. Cancelling by back or by an outside touch only
      // hides the dialog; the load thread keeps running.
      CListGalleryView.getProgressDialog(this.adapter.galleryView).setProgressStyle(0);
      CListGalleryView.getProgressDialog(this.adapter.galleryView).setMessage(clicked.getContext().getString(R.string.loadingstring1));
      CListGalleryView.getProgressDialog(this.adapter.galleryView).setCancelable(true);
      CListGalleryView.getProgressDialog(this.adapter.galleryView).setCanceledOnTouchOutside(true);
      CListGalleryView.getProgressDialog(this.adapter.galleryView).show();
      (new Thread(CListGalleryView.getLoadTask(this.adapter.galleryView))).start();
   }
}
