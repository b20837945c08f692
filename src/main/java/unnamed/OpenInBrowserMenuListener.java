/*
 * Menu handler that opens the content view's current URL in another app through an ACTION_VIEW
 * intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class OpenInBrowserMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentView;

  public OpenInBrowserMenuListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    // Without a URL the click does nothing; in both cases it returns false, leaving the click
    // unconsumed.
    if (ContentShowView.getUrl(this.contentView) != null)
    {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(ContentShowView.getUrl(this.contentView)));
      ContentShowView.getActivity(this.contentView).startActivity(intent);
    }
    return false;
  }
}
