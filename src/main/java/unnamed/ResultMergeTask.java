package unnamed;

import com.brilevio.baoyou.client1893141.view.CListFullView;

import java.util.Iterator;

/**
 * Merges the fetched page into the group list or the entry list, then refreshes the view and
 * clears the loading flag.
 */
public final class ResultMergeTask
  implements Runnable
{
  private CListFullView listFullView;

  public ResultMergeTask(CListFullView paramCListFullView)
  {
    this.listFullView = paramCListFullView;
  }

  public final void run()
  {
    // On reset, both lists are cleared so the new result replaces everything.
    if (CListFullView.isResetList(this.listFullView))
    {
      CListFullView.getGroupList(this.listFullView).clear();
      CListFullView.getEntryList(this.listFullView).clear();
    }
    else
    {
      // drop the trailing "see more" row before appending the next page
      if ((CListFullView.getGroupList(this.listFullView).size() > 0) && ((CListFullView.getGroupList(this.listFullView).get(CListFullView.getGroupList(this.listFullView).size() - 1) instanceof SummaryItem)))
      {
        CListFullView.getGroupList(this.listFullView).remove(CListFullView.getGroupList(this.listFullView).size() - 1);
        // With a single page, the adapter is rebound at once so the removed "see more" row
        // disappears.
        if (CListFullView.getTotalPages(this.listFullView) == 1)
        {
          ListFullAdapter localListFullAdapter1 = (ListFullAdapter)CListFullView.getListView(this.listFullView).getAdapter();
          localListFullAdapter1.items = CListFullView.getGroupList(this.listFullView);
          localListFullAdapter1.notifyDataSetChanged();
        }
      }
      if ((CListFullView.getEntryList(this.listFullView).size() > 0) && ((CListFullView.getEntryList(this.listFullView).get(CListFullView.getEntryList(this.listFullView).size() - 1) instanceof SeeMoreNewsItem)))
      {
        CListFullView.getEntryList(this.listFullView).remove(CListFullView.getEntryList(this.listFullView).size() - 1);
        if (CListFullView.getTotalPages(this.listFullView) == 1)
        {
          FullListAdapter localFullListAdapter1 = (FullListAdapter)CListFullView.getListView(this.listFullView).getAdapter();
          localFullListAdapter1.items = CListFullView.getEntryList(this.listFullView);
          localFullListAdapter1.notifyDataSetChanged();
        }
      }
    }
    // entries take precedence. imageItems are used only when entries is empty. If both are
    // empty, nothing is appended.
    if (CListFullView.getResult(this.listFullView).entries.size() > 0)
    {
      Iterator localIterator2 = CListFullView.getResult(this.listFullView).entries.iterator();
      while (localIterator2.hasNext())
      {
        ActionEntry localItemGroup = (ActionEntry)localIterator2.next();
        CListFullView.getGroupList(this.listFullView).add(localItemGroup);
      }
      // A "see more" row is added only while pages remain. With pageCount 3, page 2 adds it and
      // page 3 does not. LoadMoreScrollListener turns this row into the loading indicator.
      if (CListFullView.getResult(this.listFullView).paging.totalPages > CListFullView.getPage(this.listFullView)) {
        CListFullView.getGroupList(this.listFullView).add(new SummaryItem(CListFullView.getActivity(this.listFullView).getString(com.brilevio.baoyou.client1893141.R.string.seemore)));
      }
      // Page 1 gets a fresh adapter. Later pages reuse the current one, and a failure here is
      // ignored.
      if (CListFullView.getPage(this.listFullView) > 1) {
        try
        {
          ListFullAdapter localListFullAdapter2 = (ListFullAdapter)CListFullView.getListView(this.listFullView).getAdapter();
          localListFullAdapter2.items = CListFullView.getGroupList(this.listFullView);
          localListFullAdapter2.notifyDataSetChanged();
        }
        catch (Exception localException)
        {
        }
      }
      else
      {
        CListFullView.getListView(this.listFullView).setAdapter(new ListFullAdapter(this.listFullView, CListFullView.getActivity(this.listFullView)));
      }
    }
    else if (CListFullView.getResult(this.listFullView).imageItems.size() > 0)
    {
      Iterator localIterator1 = CListFullView.getResult(this.listFullView).imageItems.iterator();
      while (localIterator1.hasNext())
      {
        GalleryImageItem localItemEntry = (GalleryImageItem)localIterator1.next();
        CListFullView.getEntryList(this.listFullView).add(localItemEntry);
      }
      if (CListFullView.getResult(this.listFullView).paging.totalPages > CListFullView.getPage(this.listFullView)) {
        CListFullView.getEntryList(this.listFullView).add(new SeeMoreNewsItem(CListFullView.getActivity(this.listFullView).getString(com.brilevio.baoyou.client1893141.R.string.seemore)));
      }
      if (CListFullView.getPage(this.listFullView) > 1) {
        try
        {
          FullListAdapter localFullListAdapter2 = (FullListAdapter)CListFullView.getListView(this.listFullView).getAdapter();
          localFullListAdapter2.items = CListFullView.getEntryList(this.listFullView);
          localFullListAdapter2.notifyDataSetChanged();
        }
        catch (Exception localException)
        {
        }
      }
      else
      {
        CListFullView.getListView(this.listFullView).setAdapter(new FullListAdapter(this.listFullView, CListFullView.getActivity(this.listFullView)));
      }
    }
    CListFullView.updateViews(this.listFullView);
    // The loading flag is cleared last, so no further page can start while the merge is running.
    CListFullView.setLoading(this.listFullView, false);
  }
}
