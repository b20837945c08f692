package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.brilevio.baoyou.client1893141.view.CListFullView;

/**
 * Starts loading the next page when the last row scrolls into view.
 */
public final class LoadMoreScrollListener
	implements AbsListView.OnScrollListener
{
  private CListFullView listFullView;

  public LoadMoreScrollListener(CListFullView paramCListFullView)
  {
    this.listFullView = paramCListFullView;
  }

  public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    // The arguments are first visible, visible count and total. This fires only when the list is
    // taller than the screen, the last row is showing and the first position differs from the last
    // trigger. For example, 20+5==25 fires once, even if onScroll repeats.
    if ((paramInt2 < paramInt3) && (paramInt1 + paramInt2 == paramInt3) && (paramInt1 != CListFullView.getLastLoadPosition(this.listFullView)))
    {
      // The position is recorded before the page check, so each position is evaluated only once.
      CListFullView.setLastLoadPosition(this.listFullView, paramInt1);
      if ((CListFullView.getPage(this.listFullView) < CListFullView.getTotalPages(this.listFullView)) && (!CListFullView.isLoading(this.listFullView)))
      {
        // The last visible child is the trailing "see more" row. Its title and summary are hidden
        // (8 = GONE) and its loading view is shown (0 = VISIBLE).
        View localView = paramAbsListView.getChildAt(paramInt2 - 1);
        // Reset is false so the merge appends to the list instead of clearing it.
        CListFullView.setResetList(this.listFullView, false);
        localView.findViewById(com.brilevio.baoyou.client1893141.R.id.title).setVisibility(8);
        localView.findViewById(com.brilevio.baoyou.client1893141.R.id.summary).setVisibility(8);
        localView.findViewById(com.brilevio.baoyou.client1893141.R.id.loading).setVisibility(0);
        // The page advances before the thread starts because the load task reads the page number.
        CListFullView.nextPage(this.listFullView);
        new Thread(CListFullView.getLoadTask(this.listFullView)).start();
      }
    }
  }

  public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
  }
}
