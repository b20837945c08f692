/*
 * Fetches the grid's current page using its request params, page index and filter, and stores the
 * result on the grid. A page with a failed status posts a LoadSuccessTask carrying the status and
 * message to the grid's handler, and a successful page triggers postRefresh. Any exception
 * dismisses the progress dialog, clears the loading flag and posts a LoadErrorDialogTask.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CListGridView;

public final class GridLoadTask implements Runnable
{
	final CListGridView gridView;
	
	public GridLoadTask(CListGridView gridView)
	{
		this.gridView = gridView;
	}
	
	public final void run()
	{
		CListGridView.setLoading(gridView, true);
		try
		{
			CListGridView.setPageData(gridView, ApiHelper.fetchList(CListGridView.getHostActivity(gridView), 
				CListGridView.getRequestParams(gridView), "", CListGridView.getPageIndex(gridView), 0, CListGridView.getFilter(gridView)));
			// The first-load flag is cleared as soon as a fetch returns, whatever its status.
			CListGridView.setFirstLoad(gridView, false);
			if(CListGridView.getPageData(gridView).status.success == false)
			{
				ActionResult data = CListGridView.getPageData(gridView).status;
				final String text = CListGridView.getPageData(gridView).status.message;
				CListGridView.getHandler(gridView).post(new LoadSuccessTask(this, data, text));
			}
			else
			{
				CListGridView.postRefresh(gridView);
			}
		}
		catch (Exception ex) 
		{
			CListGridView.getProgressDialog(gridView).dismiss();
			CListGridView.setLoading(gridView, false);
			CListGridView.getHandler(gridView).post(new LoadErrorDialogTask(this, ex));
		}
	}
}
