/*
 * Touch handler for an inner web page that decides whether horizontal swipes go to the page or to
 * the main view. On release it requests focus for the touched view if the view lacks it. On every
 * event, unless the item's kind is 1, it hides the loading view and shows the web container and
 * the error view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.view.InnerWebView;

public final class InnerWebPageTouchListener
  implements View.OnTouchListener
{
  private InnerWebView webView;
  private ActionItem item;

  public InnerWebPageTouchListener(InnerWebView webView, ActionItem item)
  {
    this.webView = webView;
    this.item = item;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    if (this.item.kind != 1)
    {
      InnerWebView.getLoadingView(this.webView).setVisibility(View.GONE);
      InnerWebView.getWebContainer(this.webView).setVisibility(View.VISIBLE);
      InnerWebView.getErrorView(this.webView).setVisibility(View.VISIBLE);
    }
    switch (event.getAction())
    {
    default:
      break;
    case MotionEvent.ACTION_DOWN:
      this.webView.startX = event.getX();
      break;
    case MotionEvent.ACTION_MOVE:
      // let the pager take the swipe only when the page is scrolled to its left edge
      this.webView.currentX = event.getX();
      // Example: a start X of 100 and a current X of 150 give -50 while the page is at scroll 0,
      // so the main view's base touch is enabled. Any other case disables it.
      if ((view.getScrollX() == 0) && (this.webView.startX - this.webView.currentX < 0.0F))
        InnerWebView.getActivity(this.webView).mainView.setBasetouch(true);
      else
        InnerWebView.getActivity(this.webView).mainView.setBasetouch(false);
      break;
    case MotionEvent.ACTION_UP:
      if (!view.hasFocus())
        view.requestFocus();
      if (!view.hasFocus())
        view.requestFocus();
      break;
    }
    return false;
  }
}
