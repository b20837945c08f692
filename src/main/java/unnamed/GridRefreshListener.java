/*
 * Action task bound to one CListGridView; when executed it gets the grid's host activity and page
 * data through static CListGridView accessors and passes the data to showListInfo.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CListGridView;

public final class GridRefreshListener implements ActionTask {
   private CListGridView gridView;

   public GridRefreshListener(CListGridView gridView) {
      this.gridView = gridView;
   }

   /**
    * Shows the grid's current page info in its activity.
    */
   @Override
   public final void execute() {
      CListGridView.getHostActivity(this.gridView).showListInfo(CListGridView.getPageData(this.gridView));
   }
}
