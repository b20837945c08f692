/*
 * On a tap on a gallery cell, sets that item's id as the selected id in the grid's request and
 * reloads the grid from the first page, with the earlier results cleared.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.CListGridView;

final class GridCategoryClickListener implements View.OnClickListener
{
	private ItemGridAdapter adapter;
	private GalleryImageItem item;
	
	GridCategoryClickListener(ItemGridAdapter adapter, GalleryImageItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}
	
	public final void onClick(View v) 
	{
		// Page 1 together with the reset flag is what GridRefreshTask treats as a fresh list: it
		// clears both lists and installs a new adapter instead of appending.
		CListGridView.setPageIndex(this.adapter.gridView, 1);
		CListGridView.getRequestParams(this.adapter.gridView).selectedId = this.item.id;		
		CListGridView.setResetRequested(this.adapter.gridView, true);
		CListGridView.getProgressDialog(this.adapter.gridView).show();
		new Thread(CListGridView.getLoadTask(this.adapter.gridView)).start();
	}
}
