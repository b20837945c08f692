package unnamed;

import com.brilevio.baoyou.client1893141.view.CListGridView;

public final class GridRefreshListener implements ActionTask {
   private CListGridView gridView;

   public GridRefreshListener(CListGridView gridView) {
      this.gridView = gridView;
   }

   /**
    * Pushes the grid's current data into its adapter.
    */
   @Override
   public final void refresh() {
      CListGridView.getDataAdapter(this.gridView).update(CListGridView.getData(this.gridView));
   }
}
