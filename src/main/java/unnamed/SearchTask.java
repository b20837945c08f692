/*
 * Fetches one page of the list on a background thread and routes the outcome. A successful status
 * goes to showResults. A failed status goes to a ShowResultsTask and an exception to an
 * ErrorDialogTask, both posted to the view's handler.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CListFullView;

public final class SearchTask
  implements Runnable
{
  final CListFullView listFullView;

  public SearchTask(CListFullView listFullView)
  {
    this.listFullView = listFullView;
  }

  public final void run()
  {
    CListFullView.setLoading(this.listFullView, true);
    try
    {
      CListFullView.setResult(this.listFullView, ApiHelper.fetchList(CListFullView.getActivity(this.listFullView), CListFullView.getRequestUrl(this.listFullView), "", CListFullView.getPage(this.listFullView), 0, CListFullView.getRequestParams(this.listFullView)));
      CListFullView.setFetchFailed(this.listFullView, false);
      if (CListFullView.getResult(this.listFullView).status.success)
        CListFullView.showResults(this.listFullView);
      else
        CListFullView.getHandler(this.listFullView).post(new ShowResultsTask(this, CListFullView.getResult(this.listFullView).status, CListFullView.getResult(this.listFullView).status.message));
    }
    catch (Exception e)
    {
      // Loading is cleared here only when the fetch throws, so a failed load does not block later
      // scroll loads.
      CListFullView.setLoading(this.listFullView, false);
      CListFullView.getHandler(this.listFullView).post(new ErrorDialogTask(this, e));
    }
  }
}
