/*
 * Adapts an image-and-text grid view to the GridClearCallback interface, holding the view it was
 * built for.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CListGridImgTxtView;

public final class CListGridClearCallback implements GridClearCallback {
   private CListGridImgTxtView gridView;

   public CListGridClearCallback(CListGridImgTxtView gridView) {
      this.gridView = gridView;
   }

   /**
    * Clearing is delegated to the grid view's reloadData.
    */
   @Override
   public final void onClear() {
      CListGridImgTxtView.reloadData(this.gridView);
   }
}
