package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

/**
 * Click handler that forwards to the content view's toggleBar.
 */
public final class ContentActionClickListener
  implements View.OnClickListener
{
  private ContentShowView contentView;

  public ContentActionClickListener(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.contentView.toggleBar();
  }
}
