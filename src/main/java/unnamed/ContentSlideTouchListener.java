package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class ContentSlideTouchListener
  implements View.OnTouchListener
{
  private ContentShowView contentView;
  private ActionItem item;

  public ContentSlideTouchListener(ContentShowView paramContentShowView, ActionItem paramActionItem)
  {
    this.contentView = paramContentShowView;
    this.item = paramActionItem;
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
      // drag the view and the content view vertically, kept inside the visible area
      int i = (int)paramMotionEvent.getRawY() - ContentShowView.getDragStartY(this.contentView);
      int j = ContentShowView.getContentView(this.contentView).getLeft();
      int k = paramView.getLeft();
      int m = i + paramView.getTop();
      int n = ContentShowView.getContentView(this.contentView).getRight();
      int i1 = paramView.getRight();
      int i2 = i + paramView.getBottom();
      // Shifts of 5 pixels or less are ignored. For example, top 100 with delta 4 leaves both
      // views in place.
      if ((ContentShowView.isDragEnabled(this.contentView)) && ((Math.abs(m - paramView.getTop()) > 5) || (Math.abs(i2 - paramView.getBottom()) > 5)))
      {
        // Clamps at the top. With height 150 and a new top of -20, the view is laid out from 0 to
        // 150.
        if (m < 0)
        {
          i2 = 0 + paramView.getHeight();
          m = 0;
        }
        // Clamps at the bottom. With maxBottom 900 and height 150, the view is laid out from 750
        // to 900.
        if (i2 > ContentShowView.getMaxBottom(this.contentView))
        {
          i2 = ContentShowView.getMaxBottom(this.contentView);
          m = i2 - paramView.getHeight();
        }
        paramView.layout(k, m, i1, i2);
        // The content view moves to the same vertical bounds but keeps its own left and right.
        ContentShowView.getContentView(this.contentView).layout(j, m, n, i2);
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
      // For an up without dragging on items whose kind is not 1, content and bottom views are
      // hidden (8 is GONE) and the top bar is shown (0 is VISIBLE).
      if ((!ContentShowView.isMoved(this.contentView)) && (this.item.kind != 1))
      {
        ContentShowView.getContentView(this.contentView).setVisibility(8);
        ContentShowView.getBottomView(this.contentView).setVisibility(8);
        ContentShowView.getFooterBar(this.contentView).setVisibility(0);
      }
      ContentShowView.setDragging(this.contentView, false);
    }
    // Returns false so the view still receives the event.
    return false;
  }
}
