/*
 * Applies a freshly fetched page to the grid. On a reset request it first empties the accumulated
 * entry and gallery lists, then builds or refreshes the label bar. It appends the page's entries,
 * or its image items when there are no entries, and either notifies the existing adapter for later
 * pages or installs a new one on page 1. It ends by clearing the loading flag, showing list info
 * and dismissing the progress dialog.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CListGridView;

import java.util.ArrayList;

public final class GridRefreshTask implements Runnable
{
	private CListGridView gridView;
	
	public GridRefreshTask(CListGridView gridView)
	{
		this.gridView = gridView;
	}
	
	public final void run()
	{
		// This method reads the reset flag but does not clear it.
		if(CListGridView.isResetRequested(gridView) == true)
		{
			CListGridView.getEntryList(gridView).clear();
			CListGridView.getGalleryList(gridView).clear();
		}
		// When both lists are empty, as after a reset or on first load, the label bar is built
		// from scratch; otherwise the existing bar is only refreshed with the page's labels.
		if((CListGridView.getEntryList(gridView).size() <= 0) && (CListGridView.getGalleryList(gridView).size() <= 0))
		{
			gridView.initLabelBar(CListGridView.getPageData(gridView).labels);
		}
		else
		{
			CListGridView.refreshLabelBar(gridView, CListGridView.getPageData(gridView).labels);
		}
		// Entries take precedence: image items are looked at only when the page has no entries, so
		// a page holding both appends only its entries.
		if(CListGridView.getPageData(gridView).entries.size() > 0)
		{
			for(ActionEntry entry : (ArrayList<ActionEntry>)CListGridView.getPageData(gridView).entries)
			{
				CListGridView.getEntryList(gridView).add(entry);
			}
			// Beyond page 1 the current adapter is reused; any exception from the cast or the
			// notify is ignored, and the grid keeps showing its current data.
			if(CListGridView.getPageIndex(gridView) > 1)
			{
				try
				{
					((GridEntryAdapter)CListGridView.getGridView(gridView).getAdapter()).items = CListGridView.getEntryList(gridView);
					((GridEntryAdapter)CListGridView.getGridView(gridView).getAdapter()).notifyDataSetChanged();
				}
				catch(Exception ex){}
			}
			else
			{
				// Page 1 gets a new adapter, which reads the entry list from the grid view in its
				// constructor.
				CListGridView.getGridView(gridView).setAdapter(new GridEntryAdapter(gridView, CListGridView.getHostActivity(gridView)));
			}
		}
		else if(CListGridView.getPageData(gridView).imageItems.size() > 0)
		{
			for(GalleryImageItem entry : (ArrayList<GalleryImageItem>)CListGridView.getPageData(gridView).imageItems)
			{
				CListGridView.getGalleryList(gridView).add(entry);
			}
			if(CListGridView.getPageIndex(gridView) > 1)
			{
				try
				{
					((ItemGridAdapter)CListGridView.getGridView(gridView).getAdapter()).items = CListGridView.getGalleryList(gridView);
					((ItemGridAdapter)CListGridView.getGridView(gridView).getAdapter()).notifyDataSetChanged();
				}
				catch(Exception ex){}
			}
			else
			{
				CListGridView.getGridView(gridView).setAdapter(new ItemGridAdapter(gridView, CListGridView.getHostActivity(gridView)));
			}
		}
		CListGridView.setLoading(gridView, false);
		CListGridView.getHostActivity(gridView).showListInfo(CListGridView.getPageData(gridView));
		CListGridView.getProgressDialog(gridView).dismiss();
	}
}
