/*
 * Flips the ShowImg preference between 1 and 0 and retitles the menu item by the new value. It
 * then reloads the content view and runs its loader on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class ToggleImageMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentView;

  public ToggleImageMenuListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    SharedPreferences prefs = ContentShowView.getActivity(this.contentView).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    // A missing value counts as 1. Example: 1 gives (1+1)%2 = 0 and 0 gives 1, so repeated clicks
    // alternate.
    int showImage = (1 + prefs.getInt("ShowImg", 1)) % 2;
    editor.putInt("ShowImg", showImage);
    editor.commit();
    String title;
    if (showImage == 0)
      title = ContentShowView.getActivity(this.contentView).getString(R.string.showpic_on);
    else
      title = ContentShowView.getActivity(this.contentView).getString(R.string.showpic_off);
    item.setTitle(title);
    ContentShowView.reload(this.contentView, 1);
    new Thread(this.contentView.loader).start();
    return false;
  }
}
