/*
 * Lets the user drag a view vertically together with the content view's bottom view, and treats a
 * touch that never moved as back navigation. The drag start Y and the dragging and moved flags
 * live on the content view, so ACTION_DOWN has to set them before ACTION_MOVE and ACTION_UP read
 * them.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class ContentDragTouchListener
  implements View.OnTouchListener
{
  private ContentShowView contentView;

  public ContentDragTouchListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    default:
      break;
    case MotionEvent.ACTION_MOVE:
      // drag the view and the bottom bar vertically, kept inside the visible area
      int deltaY = (int)event.getRawY() - ContentShowView.getDragStartY(this.contentView);
      int left = view.getLeft();
      int bottomLeft = ContentShowView.getBottomView(this.contentView).getLeft();
      int top = deltaY + view.getTop();
      int right = view.getRight();
      int bottomRight = ContentShowView.getBottomView(this.contentView).getRight();
      int bottom = deltaY + view.getBottom();
      // A move counts only while drag is enabled and only when either edge shifts by more than 5
      // pixels. Example: start Y 300 and raw Y 304 give delta 4, so there is no layout and the
      // release still counts as a tap.
      if ((ContentShowView.isDragEnabled(this.contentView)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
      {
        if (top < 0)
        {
          bottom = view.getHeight();
          top = 0;
        }
        if (bottom > ContentShowView.getMaxBottom(this.contentView))
        {
          bottom = ContentShowView.getMaxBottom(this.contentView);
          // Clamping keeps the view's height: with a max bottom of 800 and a height of 200, a
          // bottom of 830 becomes 800 and the top becomes 600.
          top = bottom - view.getHeight();
        }
        view.layout(left, top, right, bottom);
        ContentShowView.getBottomView(this.contentView).layout(bottomLeft, top, bottomRight, bottom);
        // Resetting the start Y makes the next move relative to the last applied position.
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
      // a tap without moving goes back
      if (!ContentShowView.isMoved(this.contentView))
        if (ContentShowView.getHistoryStack(this.contentView).size() > 1)
          this.contentView.goBack();
        else
          ContentShowView.getActivity(this.contentView).finish();
      ContentShowView.setDragging(this.contentView, false);
    }
    return false;
  }
}
