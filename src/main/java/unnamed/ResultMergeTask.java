/*
 * Merges the latest fetched page into the list view's data and refreshes the list. A reset empties
 * both the group list and the entry list first; otherwise the trailing "see more" row is removed.
 * Entries go to the group list behind a ListFullAdapter and image items to the entry list behind a
 * FullListAdapter. It ends by updating the views and clearing the loading flag set by SearchTask.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CListFullView;

import java.util.Iterator;

public final class ResultMergeTask
  implements Runnable
{
  private CListFullView listFullView;

  public ResultMergeTask(CListFullView listFullView)
  {
    this.listFullView = listFullView;
  }

  public final void run()
  {
    // When the reset flag is off, as LoadMoreScrollListener sets it before loading the next page,
    // the earlier pages stay and only the trailer is dropped.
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
        // With a single page in total, the adapter is rebound to the trimmed list and notified at
        // once.
        if (CListFullView.getTotalPages(this.listFullView) == 1)
        {
          ListFullAdapter adapter = (ListFullAdapter)CListFullView.getListView(this.listFullView).getAdapter();
          adapter.items = CListFullView.getGroupList(this.listFullView);
          adapter.notifyDataSetChanged();
        }
      }
      if ((CListFullView.getEntryList(this.listFullView).size() > 0) && ((CListFullView.getEntryList(this.listFullView).get(CListFullView.getEntryList(this.listFullView).size() - 1) instanceof SeeMoreNewsItem)))
      {
        CListFullView.getEntryList(this.listFullView).remove(CListFullView.getEntryList(this.listFullView).size() - 1);
        if (CListFullView.getTotalPages(this.listFullView) == 1)
        {
          FullListAdapter adapter = (FullListAdapter)CListFullView.getListView(this.listFullView).getAdapter();
          adapter.items = CListFullView.getEntryList(this.listFullView);
          adapter.notifyDataSetChanged();
        }
      }
    }
    // entries take precedence. imageItems are used only when entries is empty. If both are
    // empty, nothing is appended.
    if (CListFullView.getResult(this.listFullView).entries.size() > 0)
    {
      Iterator iterator = CListFullView.getResult(this.listFullView).entries.iterator();
      while (iterator.hasNext())
      {
        ActionEntry entry = (ActionEntry)iterator.next();
        CListFullView.getGroupList(this.listFullView).add(entry);
      }
      // A "see more" trailer is appended only while pages remain: with totalPages 3 and page 2 it
      // is added, on page 3 it is not.
      if (CListFullView.getResult(this.listFullView).paging.totalPages > CListFullView.getPage(this.listFullView)) {
        CListFullView.getGroupList(this.listFullView).add(new SummaryItem(CListFullView.getActivity(this.listFullView).getString(com.brilevio.baoyou.client1893141.R.string.seemore)));
      }
      // Page 1 gets a new ListFullAdapter; later pages reuse the current adapter, point it at the
      // grown list and notify it, and a failure there, such as an adapter of another type, is
      // swallowed.
      if (CListFullView.getPage(this.listFullView) > 1) {
        try
        {
          ListFullAdapter adapter = (ListFullAdapter)CListFullView.getListView(this.listFullView).getAdapter();
          adapter.items = CListFullView.getGroupList(this.listFullView);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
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
      Iterator iterator = CListFullView.getResult(this.listFullView).imageItems.iterator();
      while (iterator.hasNext())
      {
        GalleryImageItem imageItem = (GalleryImageItem)iterator.next();
        CListFullView.getEntryList(this.listFullView).add(imageItem);
      }
      if (CListFullView.getResult(this.listFullView).paging.totalPages > CListFullView.getPage(this.listFullView)) {
        CListFullView.getEntryList(this.listFullView).add(new SeeMoreNewsItem(CListFullView.getActivity(this.listFullView).getString(com.brilevio.baoyou.client1893141.R.string.seemore)));
      }
      // Same page rule as for entries, with FullListAdapter.
      if (CListFullView.getPage(this.listFullView) > 1) {
        try
        {
          FullListAdapter adapter = (FullListAdapter)CListFullView.getListView(this.listFullView).getAdapter();
          adapter.items = CListFullView.getEntryList(this.listFullView);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        CListFullView.getListView(this.listFullView).setAdapter(new FullListAdapter(this.listFullView, CListFullView.getActivity(this.listFullView)));
      }
    }
    // The loading flag is cleared last, so a scroll can start the next page only after this merge
    // has finished.
    CListFullView.updateViews(this.listFullView);
    CListFullView.setLoading(this.listFullView, false);
  }
}
