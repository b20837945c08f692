/*
 * Drags a view vertically together with the content view's content panel, using the same drag
 * state fields on the content view as ContentDragTouchListener. ACTION_DOWN records the start Y
 * and clears the moved flag, and ACTION_MOVE shifts both views. On ACTION_UP, if the touch never
 * moved and the item's kind is not 1, it hides the content and bottom views and shows the footer
 * bar.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class ContentSlideTouchListener
  implements View.OnTouchListener
{
  private ContentShowView contentView;
  private ActionItem item;

  public ContentSlideTouchListener(ContentShowView contentView, ActionItem item)
  {
    this.contentView = contentView;
    this.item = item;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    default:
      break;
    case MotionEvent.ACTION_MOVE:
      // drag the view and the content view vertically, kept inside the visible area
      int deltaY = (int)event.getRawY() - ContentShowView.getDragStartY(this.contentView);
      int contentLeft = ContentShowView.getContentView(this.contentView).getLeft();
      int left = view.getLeft();
      int top = deltaY + view.getTop();
      int contentRight = ContentShowView.getContentView(this.contentView).getRight();
      int right = view.getRight();
      int bottom = deltaY + view.getBottom();
      // A move counts only while drag is enabled and only when either edge shifts by more than 5
      // pixels. Smaller jitter leaves the moved flag false, so the release is treated as a tap.
      if ((ContentShowView.isDragEnabled(this.contentView)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
      {
        if (top < 0)
        {
          bottom = view.getHeight();
          top = 0;
        }
        // Example: with a max bottom of 800 and a view height of 200, a computed bottom of 830
        // gives bottom 800 and top 600. The view stops at the limit without shrinking.
        if (bottom > ContentShowView.getMaxBottom(this.contentView))
        {
          bottom = ContentShowView.getMaxBottom(this.contentView);
          top = bottom - view.getHeight();
        }
        view.layout(left, top, right, bottom);
        ContentShowView.getContentView(this.contentView).layout(contentLeft, top, contentRight, bottom);
        ContentShowView.setDragStartY(this.contentView, (int)event.getRawY());
        ContentShowView.setMoved(this.contentView, true);
      }
      break;
    case MotionEvent.ACTION_DOWN:
      ContentShowView.setDragStartY(this.contentView, (int)event.getRawY());
      ContentShowView.setDragging(this.contentView, true);
      ContentShowView.setMoved(this.contentView, false);
      break;
    case MotionEvent.ACTION_UP:
      if ((!ContentShowView.isMoved(this.contentView)) && (this.item.kind != 1))
      {
        ContentShowView.getContentView(this.contentView).setVisibility(View.GONE);
        ContentShowView.getBottomView(this.contentView).setVisibility(View.GONE);
        ContentShowView.getFooterBar(this.contentView).setVisibility(View.VISIBLE);
      }
      ContentShowView.setDragging(this.contentView, false);
    }
    return false;
  }
}
