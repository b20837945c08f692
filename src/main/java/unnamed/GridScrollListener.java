/*
 * Scroll listener that pages a CListGridView. When the last item scrolls into view, it asks for
 * the next page, shows the grid's progress dialog and runs the grid's load task on a new thread.
 * The last first-visible position, page index and count, and loading flag all live in the grid and
 * are reached through its static accessors.
 */
package unnamed;

import android.widget.AbsListView;

import com.brilevio.baoyou.client1893141.view.CListGridView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
   private CListGridView gridView;

   public GridScrollListener(CListGridView gridView) {
      this.gridView = gridView;
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // A list whose items all fit on screen never pages.
      if (visibleItemCount < totalItemCount) {
         // the last item came into view: load the next page if there is one
         if (firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListGridView.getLastFirstVisible(this.gridView)) {
            // onScroll fires many times at one position. With total 20, visible 8 and first 12,
            // loading starts once, and later calls at 12 are skipped. The position is stored even
            // when no page is then loaded.
            CListGridView.setLastFirstVisible(gridView, firstVisibleItem);
            if (CListGridView.getPageIndex(gridView) < CListGridView.getPageCount(gridView) && !CListGridView.isLoading(gridView)) {
               CListGridView.setResetRequested(this.gridView, false);
               CListGridView.nextPage(this.gridView);
               CListGridView.getProgressDialog(this.gridView).show();
               new Thread(CListGridView.getLoadTask(this.gridView)).start();
            }
         }
      }
   }

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
   }
}
