package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class ToggleNightModeMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentView;

  public ToggleNightModeMenuListener(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem paramMenuItem)
  {
    SharedPreferences localSharedPreferences = ContentShowView.getActivity(this.contentView).getSharedPreferences("htmlshow", 0);
    SharedPreferences.Editor localEditor = localSharedPreferences.edit();
    boolean bool = localSharedPreferences.getBoolean("NightMode", false);
    // Stores the negation of the value read, which defaults to false, so the first click turns
    // night mode on.
    localEditor.putBoolean("NightMode", !bool);
    localEditor.commit();
    String str;
    if (!bool)
      str = ContentShowView.getActivity(this.contentView).getString(R.string.daymode);
    else
      str = ContentShowView.getActivity(this.contentView).getString(R.string.nightmode);
    // The title comes from the old value: after turning night mode on, the item offers day mode.
    paramMenuItem.setTitle(str);
    // The new value is committed before the loader thread starts, so the reload runs after the
    // write.
    ContentShowView.reload(this.contentView, 1);
    new Thread(this.contentView.loader).start();
    return false;
  }
}
