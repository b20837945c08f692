package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class ContentDragTouchListener
  implements View.OnTouchListener
{
  private ContentShowView contentView;

  public ContentDragTouchListener(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // Action codes are MotionEvent values: 0 down, 1 up, 2 move.
    switch (paramMotionEvent.getAction())
    {
    default:
      break;
    case 2:
      // drag the view and the bottom bar vertically, kept inside the visible area
      int i = (int)paramMotionEvent.getRawY() - ContentShowView.getDragStartY(this.contentView);
      int j = paramView.getLeft();
      int k = ContentShowView.getBottomView(this.contentView).getLeft();
      int m = i + paramView.getTop();
      int n = paramView.getRight();
      int i1 = ContentShowView.getBottomView(this.contentView).getRight();
      int i2 = i + paramView.getBottom();
      // Shifts of 5 pixels or less are ignored, so jitter is not taken for a drag. For example,
      // top 100 with delta 3 leaves the view in place.
      if ((ContentShowView.isDragEnabled(this.contentView)) && ((Math.abs(m - paramView.getTop()) > 5) || (Math.abs(i2 - paramView.getBottom()) > 5)))
      {
        // Clamps at the top. With height 200 and a new top of -30, the view is laid out from 0 to
        // 200.
        if (m < 0)
        {
          i2 = 0 + paramView.getHeight();
          m = 0;
        }
        // Clamps at the bottom. With maxBottom 800 and height 200, the view is laid out from 600
        // to 800.
        if (i2 > ContentShowView.getMaxBottom(this.contentView))
        {
          i2 = ContentShowView.getMaxBottom(this.contentView);
          m = i2 - paramView.getHeight();
        }
        paramView.layout(j, m, n, i2);
        // The bottom view gets the same vertical bounds but keeps its own left and right.
        ContentShowView.getBottomView(this.contentView).layout(k, m, i1, i2);
        ContentShowView.setDragStartY(this.contentView, (int)paramMotionEvent.getRawY());
        ContentShowView.setMoved(this.contentView, true);
      }
      break;
    case 0:
      ContentShowView.setDragStartY(this.contentView, (int)paramMotionEvent.getRawY());
      ContentShowView.setDragging(this.contentView, true);
      ContentShowView.setMoved(this.contentView, false);
      break;
    case 1:
      // a tap without moving goes back
      if (!ContentShowView.isMoved(this.contentView))
        if (ContentShowView.getHistoryStack(this.contentView).size() > 1)
          this.contentView.goBack();
        else
          ContentShowView.getActivity(this.contentView).finish();
      // Dragging is cleared on every up, whatever branch ran.
      ContentShowView.setDragging(this.contentView, false);
    }
    // Returns false so the view still receives the event.
    return false;
  }
}
