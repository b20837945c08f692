package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

/**
 * Handles a choice in the content item list dialog, where the list may hold one extra entry after
 * the items.
 */
public final class ContentItemClickListener
  implements DialogInterface.OnClickListener
{
  private ContentShowView contentView;
  private ActionResult page;
  private Context context;
  private CharSequence[] items;

  public ContentItemClickListener(ContentShowView paramContentShowView, ActionResult paramActionResult, Context paramContext, CharSequence[] paramArrayOfCharSequence)
  {
    this.contentView = paramContentShowView;
    this.page = paramActionResult;
    this.context = paramContext;
    this.items = paramArrayOfCharSequence;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // An index inside the item list opens that item. The index right after the list runs the
    // content loader on a new thread, but only when hasMore is false.
    if (paramInt < this.page.items.size())
    {
      ActionLauncher.openItem(this.context, (ActionItem)this.page.items.get(paramInt), null);
    }
    else if ((paramInt == this.page.items.size()) && (!this.page.hasMore))
    {
      new Thread(this.contentView.loader).start();
    }
    else
    {
      CharSequence[] arrayOfCharSequence = this.items;
    }
  }
}
