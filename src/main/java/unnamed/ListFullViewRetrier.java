/*
 * RestartListener that calls CListFullView.reload on the wrapped list view when asked to restart
 * loading; it keeps no other state.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CListFullView;

public final class ListFullViewRetrier
  implements RestartListener
{
  private CListFullView listFullView;

  public ListFullViewRetrier(CListFullView listFullView)
  {
    this.listFullView = listFullView;
  }

  @Override
  public final void restartLoading()
  {
    CListFullView.reload(this.listFullView);
  }
}
