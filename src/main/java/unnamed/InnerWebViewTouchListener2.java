package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.view.InnerWebView;

public final class InnerWebViewTouchListener2
  implements View.OnTouchListener
{
  private InnerWebView webView;
  private ActionItem item;

  public InnerWebViewTouchListener2(InnerWebView paramInnerWebView, ActionItem paramActionItem)
  {
    this.webView = paramInnerWebView;
    this.item = paramActionItem;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // For items whose kind is not 1, any touch hides the loading view and shows the web container
    // and error view (8 GONE, 0 VISIBLE).
    if (this.item.kind != 1)
    {
      InnerWebView.getLoadingView(this.webView).setVisibility(8);
      InnerWebView.getWebContainer(this.webView).setVisibility(0);
      InnerWebView.getErrorView(this.webView).setVisibility(0);
    }
    switch (paramMotionEvent.getAction())
    {
    default:
      break;
    case 0:
      this.webView.startX = paramMotionEvent.getX();
      break;
    case 2:
      // let the pager take the swipe only when the page is scrolled to its left edge
      this.webView.currentX = paramMotionEvent.getX();
      // A negative start minus current means the finger moved right. For example, 100 - 140 = -40
      // with scrollX 0 hands the swipe to the pager.
      if ((paramView.getScrollX() == 0) && (this.webView.startX - this.webView.currentX < 0.0F))
        InnerWebView.getActivity(this.webView).mainView.setBasetouch(true);
      else
        InnerWebView.getActivity(this.webView).mainView.setBasetouch(false);
      break;
    case 1:
      if (!paramView.hasFocus())
        paramView.requestFocus();
      if (!paramView.hasFocus())
        paramView.requestFocus();
      break;
    }
    // Returns false so the web view still handles the touch itself.
    return false;
  }
}
