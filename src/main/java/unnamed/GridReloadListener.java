package unnamed;

import com.brilevio.baoyou.client1893141.view.CListGridView;

public final class GridReloadListener implements GridClearCallback {
   private CListGridView gridView;

   public GridReloadListener(CListGridView gridView) {
      this.gridView = gridView;
   }

   /**
    * Clears the grid's data through reloadData when the clear callback fires.
    */
   @Override
   public final void onClear() {
       CListGridView.reloadData(this.gridView);
   }
}
