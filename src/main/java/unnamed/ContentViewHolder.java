/*
 * Holder type with no state; its constructor ignores the content view it receives.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class ContentViewHolder
{
  public ContentViewHolder(ContentShowView contentView)
  {
  }
}
