/*
 * Runnable posted by ModulePageLoader after a successful fetch. It renders the fetched status
 * result into the loader's page view, using that view's activity.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.ModulePageView;

final class PageResultUpdater
  implements Runnable
{
  private ModulePageLoader loader;
  private ActionResult page;

  PageResultUpdater(ModulePageLoader loader, ActionResult page)
  {
    this.loader = loader;
    this.page = page;
  }

  @Override
  public final void run()
  {
    this.loader.pageView.render(ModulePageView.getActivity(this.loader.pageView), this.page);
  }
}
