/*
 * Click handler that calls the content view's toggleMode on every click, whatever view it is
 * attached to.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class ContentToggleClickListener
  implements View.OnClickListener
{
  private ContentShowView contentView;

  public ContentToggleClickListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  @Override
  public final void onClick(View view)
  {
    this.contentView.toggleMode();
  }
}
