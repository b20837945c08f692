package unnamed;

import com.brilevio.baoyou.client1893141.view.CListFullView;

/**
 * Forwards onRefresh to CListFullView.updateViews and holds no state of its own.
 */
public final class ListFullViewReloader
  implements ReloadListener
{
  private CListFullView listFullView;

  public ListFullViewReloader(CListFullView listFullView)
  {
    this.listFullView = listFullView;
  }

  @Override
  public final void onRefresh()
  {
    CListFullView.updateViews(this.listFullView);
  }
}
