/*
 * Touch handler for a floating button. A drag moves it and the floating menu button together
 * vertically, kept between the top and the view's max bottom. A tap without a drag steps back in
 * the web history, or finishes the activity when there is nothing to go back to. The last-Y,
 * touching and dragged state lives on InnerWebView and is shared with InnerWebViewTouchListener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.InnerWebView;

public final class InnerWebViewDragListener implements View.OnTouchListener {
	public InnerWebViewDragListener(InnerWebView view) {
		this.view = view;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		// The action codes follow the MotionEvent constants: 0 is ACTION_DOWN, 2 is ACTION_MOVE, 1
		// is ACTION_UP.
		switch (motionevent.getAction()) {
		case 0:
			// Down records the raw Y and resets dragged, so the matching up can tell a tap from a
			// drag.
			InnerWebView.setLastY(this.view, (int) motionevent.getRawY());
			InnerWebView.setTouching(this.view, true);
			InnerWebView.setDragged(this.view, false);
			break;
		case 2:
			// drag this button and the menu button together vertically
			int deltaY = (int) motionevent.getRawY();
			// Example: lastY 300 and raw Y 312 give deltaY 12, which moves top from 100 to 112 and
			// bottom from 150 to 162. A move of 5 px or less is ignored and does not update lastY,
			// so small moves add up until they pass the threshold.
			deltaY -= InnerWebView.getLastY(this.view);
			int left = view.getLeft();
			int menuLeft = InnerWebView.getFloatingMenuButton(this.view).getLeft();
			int top = view.getTop() + deltaY;
			int right = view.getRight();
			int menuRight = InnerWebView.getFloatingMenuButton(this.view).getRight();
			int bottom = deltaY + view.getBottom();
			if (InnerWebView.isTouching(this.view)
					&& (Math.abs(top - view.getTop()) > 5
					|| Math.abs(bottom - view.getBottom()) > 5)) {
				// Example: a top of -8 with height 50 becomes top 0, bottom 50. Past maxBottom,
				// the bottom is pinned there and the top is placed one height above it.
				if (top < 0) {
					top = 0;
					bottom = 0 + view.getHeight();
				}
				if (bottom > InnerWebView.getMaxBottom(this.view)) {
					bottom = InnerWebView.getMaxBottom(this.view);
					top = bottom - view.getHeight();
				}
				view.layout(left, top, right, bottom);
				// The menu button keeps its own left and right but takes this button's top and
				// bottom, so the two stay level.
				InnerWebView.getFloatingMenuButton(this.view).layout(menuLeft, top, menuRight, bottom);
				InnerWebView.setLastY(this.view, (int) motionevent.getRawY());
				InnerWebView.setDragged(this.view, true);
			}
			break;
		case 1:
			// Only a tap with no drag navigates. After goBack, the forward icon is shown as active
			// when the history holds more than one entry or the web view can go forward, and as
			// locked otherwise.
			if (!InnerWebView.isDragged(this.view))
				if (InnerWebView.getWebView(this.view).canGoBack()) {
					InnerWebView.getWebView(this.view).goBack();
					if (InnerWebView.getHistory(this.view).size() > 1
							|| InnerWebView.getWebView(this.view).canGoForward()) {
						InnerWebView.getForwardButton(this.view).setImageResource(
								R.drawable.button_icon_browserforward);
					} else {
						InnerWebView.getForwardButton(this.view).setImageResource(
								R.drawable.button_icon_browserforward_lock);
					}
				} else {
					InnerWebView.getActivity(this.view).finish();
				}
			// Touching is cleared on every up, whether or not the gesture was a drag.
			InnerWebView.setTouching(this.view, false);
			break;
		}
		// Returning false leaves the event unconsumed, so the touched view's own handling still
		// runs.
		return false;
	}

	private InnerWebView view;
}
