/*
 * Toggles the NoOptimize preference between 0 and 1 and sets the menu item title to match the new
 * value. It then reloads the content view and starts its loader on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class ToggleOptimizeMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentView;

  public ToggleOptimizeMenuListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    SharedPreferences prefs = ContentShowView.getActivity(this.contentView).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    // A missing value counts as 0, so the first click stores 1 and shows the optimizationmode_on
    // title, and the next click stores 0.
    int noOptimize = (1 + prefs.getInt("NoOptimize", 0)) % 2;
    editor.putInt("NoOptimize", noOptimize);
    editor.commit();
    String title;
    if (noOptimize == 0)
      title = ContentShowView.getActivity(this.contentView).getString(R.string.optimizationmode_off);
    else
      title = ContentShowView.getActivity(this.contentView).getString(R.string.optimizationmode_on);
    item.setTitle(title);
    ContentShowView.reload(this.contentView, 1);
    new Thread(this.contentView.loader).start();
    return false;
  }
}
