/*
 * Loads the next page when the list is scrolled to its end: on reaching the last row it records
 * the position, switches the trailing row to its loading look and starts the view's load task on a
 * new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.brilevio.baoyou.client1893141.view.CListFullView;

public final class LoadMoreScrollListener
	implements AbsListView.OnScrollListener
{
  private CListFullView listFullView;

  public LoadMoreScrollListener(CListFullView listFullView)
  {
    this.listFullView = listFullView;
  }

  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // Fires only when the rows overflow the screen, the last row is visible and the first visible
    // index differs from the one recorded at the last load, so repeated callbacks at one spot
    // start a single load; with 10 rows, 6 visible and first 4, 4 + 6 = 10 triggers it.
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListFullView.getLastLoadPosition(this.listFullView)))
    {
      CListFullView.setLastLoadPosition(this.listFullView, firstVisibleItem);
      if ((CListFullView.getPage(this.listFullView) < CListFullView.getTotalPages(this.listFullView)) && (!CListFullView.isLoading(this.listFullView)))
      {
        // The last visible child is the trailing "see more" row. Its title and summary are hidden
        // and its loading view is shown.
        View lastRow = view.getChildAt(visibleItemCount - 1);
        CListFullView.setResetList(this.listFullView, false);
        lastRow.findViewById(com.brilevio.baoyou.client1893141.R.id.title).setVisibility(View.GONE);
        lastRow.findViewById(com.brilevio.baoyou.client1893141.R.id.summary).setVisibility(View.GONE);
        lastRow.findViewById(com.brilevio.baoyou.client1893141.R.id.loading).setVisibility(View.VISIBLE);
        CListFullView.nextPage(this.listFullView);
        new Thread(CListFullView.getLoadTask(this.listFullView)).start();
      }
    }
  }

  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
}
