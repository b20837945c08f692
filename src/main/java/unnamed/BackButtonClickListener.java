/*
 * Handles a back button click by stepping back through the content view's history while it holds
 * more than one entry; otherwise it finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class BackButtonClickListener
  implements View.OnClickListener
{
  private ContentShowView contentView;

  public BackButtonClickListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  @Override
  public final void onClick(View view)
  {
    if (ContentShowView.getHistoryStack(this.contentView).size() > 1)
      this.contentView.goBack();
    else
      ContentShowView.getActivity(this.contentView).finish();
  }
}
