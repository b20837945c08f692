package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.baoyou.client1893141.ShareActivity;
import com.brilevio.baoyou.client1893141.view.ContentShowView;

/**
 * Opens ShareActivity for the shown item.
 */
public final class ShareClickListener2
  implements View.OnClickListener
{
  private ContentShowView contentView;
  private ActionItem item;
  private HtmlPageInfo info;

  public ShareClickListener2(ContentShowView paramContentShowView, ActionItem paramActionItem, HtmlPageInfo paramHtmlPageInfo)
  {
    this.contentView = paramContentShowView;
    this.item = paramActionItem;
    this.info = paramHtmlPageInfo;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(ContentShowView.getActivity(this.contentView), ShareActivity.class);
    // The item goes in as an extra, so ActionItem must be Parcelable or Serializable. The title
    // comes from the page info.
    localIntent.putExtra("ActionItem", this.item);
    localIntent.putExtra("Title", this.info.title);
    ContentShowView.getActivity(this.contentView).startActivity(localIntent);
  }
}
