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

  public ContentItemClickListener(ContentShowView contentView, ActionResult page, Context context, CharSequence[] items)
  {
    this.contentView = contentView;
    this.page = page;
    this.context = context;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // An index inside the item list opens that item. The index right after the list runs the
    // content loader on a new thread, but only when noRetry is false.
    if (which < this.page.actions.size())
    {
      ActionLauncher.launch(this.context, (ActionItem)this.page.actions.get(which), null);
    }
    else if ((which == this.page.actions.size()) && (!this.page.noRetry))
    {
      new Thread(this.contentView.loader).start();
    }
    else
    {
      CharSequence[] arrayOfCharSequence = this.items;
    }
  }
}
