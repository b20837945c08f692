/*
 * Pages the grid: when its last item comes into view, the listener advances the page and starts a
 * background load that is appended to the existing items.
 */
package unnamed;

import android.widget.AbsListView;

import com.brilevio.baoyou.client1893141.view.CListGridImgTxtView;

public final class CListGridScrollListener implements AbsListView.OnScrollListener {
   private CListGridImgTxtView gridView;

   public CListGridScrollListener(CListGridImgTxtView gridView) {
      this.gridView = gridView;
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // Load the next page once the end of the list is reached
      if(visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount) {
         // Reached only when the list overflows the screen and its last item is visible, e.g. 20
         // items with 6 shown from index 14 (14+6=20). Remembering the first visible index keeps
         // repeated callbacks at the same bottom position from loading twice.
         if(firstVisibleItem != CListGridImgTxtView.getLastLoadPosition(this.gridView)) {
            if(CListGridImgTxtView.getPage(this.gridView) < CListGridImgTxtView.getPageCount(this.gridView)) {
               if(!CListGridImgTxtView.isLoading(this.gridView)) {
                  CListGridImgTxtView.setLastLoadPosition(this.gridView, firstVisibleItem);
                  // With clear-on-load off, the update task appends the new page instead of
                  // replacing the list.
                  CListGridImgTxtView.setClearOnLoad(this.gridView, false);
                  CListGridImgTxtView.advancePage(this.gridView);
                  CListGridImgTxtView.getProgressDialog(this.gridView).show();
                  Thread loader = new Thread(CListGridImgTxtView.getLoadRunnable(this.gridView));
                  loader.start();
               }
            }
         }
      }
   }

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
      ;
   }
}
