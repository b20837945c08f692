/*
 * Inverts the NightMode preference, which defaults to false, and retitles the menu item. It then
 * reloads the content view and starts its loader on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class ToggleNightModeMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentView;

  public ToggleNightModeMenuListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    SharedPreferences prefs = ContentShowView.getActivity(this.contentView).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    boolean nightMode = prefs.getBoolean("NightMode", false);
    editor.putBoolean("NightMode", !nightMode);
    editor.commit();
    String title;
    // The title depends on the old value: turning night mode on shows the daymode string, and
    // turning it off shows the nightmode string.
    if (!nightMode)
      title = ContentShowView.getActivity(this.contentView).getString(R.string.daymode);
    else
      title = ContentShowView.getActivity(this.contentView).getString(R.string.nightmode);
    item.setTitle(title);
    ContentShowView.reload(this.contentView, 1);
    new Thread(this.contentView.loader).start();
    return false;
  }
}
