/*
 * Background loader for a module page. If no load is marked in progress, it sets the loading flag
 * and fetches the page through ApiHelper.fetchDynaPage. On success it posts a PageResultUpdater to
 * the page view's handler so the rendering runs there.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.ModulePageView;

public final class ModulePageLoader implements Runnable
{
  final ModulePageView pageView;

  public ModulePageLoader(ModulePageView pageView)
  {
    this.pageView = pageView;
  }

  @Override
  public final void run()
  {
    try
    {
      boolean loading = ModulePageView.isLoading(this.pageView);
      if (!loading)
      {
        ModulePageView.setLoading(this.pageView, true);
        ModulePageView.setPage(this.pageView, ApiHelper.fetchDynaPage(ModulePageView.getActivity(this.pageView), ModulePageView.getPageId(this.pageView), ModulePageView.getPageUrl(this.pageView)));
        if (ModulePageView.getPage(this.pageView).status.success)
        {
          ActionResult status = ModulePageView.getPage(this.pageView).status;
          ModulePageView.getHandler(this.pageView).post(new PageResultUpdater(this, status));
        }
        else
        {
          // If the status is not successful, it refreshes the page and dismisses the progress
          // dialog here, without posting anything.
          ModulePageView.refreshPage(this.pageView);
          ModulePageView.getProgressDialog(this.pageView).dismiss();
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Any exception clears the loading flag, so a retry is not skipped, and then the error
      // dialog task is posted.
      ModulePageView.setLoading(this.pageView, false);
      ModulePageView.getProgressDialog(this.pageView).dismiss();
      ModulePageView.getHandler(this.pageView).post(new ModulePageErrorDialogTask(this, e));
    }
  }
}
