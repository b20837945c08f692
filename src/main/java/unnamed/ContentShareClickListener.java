/*
 * Opens the share screen for an article when its share control is clicked, passing the article's
 * action item and its page title as the "ActionItem" and "Title" extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.baoyou.client1893141.ShareActivity;
import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class ContentShareClickListener
  implements View.OnClickListener
{
  private ContentShowView contentView;
  private ActionItem item;
  private HtmlPageInfo info;

  public ContentShareClickListener(ContentShowView contentView, ActionItem item, HtmlPageInfo info)
  {
    this.contentView = contentView;
    this.item = item;
    this.info = info;
  }

  @Override
  public final void onClick(View view)
  {
    // The content view's activity both builds and starts the intent; info is read only at click
    // time, so it must be non-null by then.
    Intent intent = new Intent(ContentShowView.getActivity(this.contentView), ShareActivity.class);
    intent.putExtra("ActionItem", this.item);
    intent.putExtra("Title", this.info.title);
    ContentShowView.getActivity(this.contentView).startActivity(intent);
  }
}
