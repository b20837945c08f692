/*
 * Menu item handler that closes the activity's options menu. It returns false, so the click is not
 * reported as consumed and the normal menu handling still runs.
 */
package unnamed;

import android.view.MenuItem;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class CloseOptionsMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentView;

  public CloseOptionsMenuListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    ContentShowView.getActivity(this.contentView).closeOptionsMenu();
    return false;
  }
}
