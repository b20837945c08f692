/*
 * Click handler that forwards every click to the content view's toggleBar, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class ContentActionClickListener
  implements View.OnClickListener
{
  private ContentShowView contentView;

  public ContentActionClickListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  @Override
  public final void onClick(View view)
  {
    this.contentView.toggleBar();
  }
}
