/*
 * Touch handler that drags the touched button and the floating back button together vertically. It
 * uses the same last-Y, touching and dragged state on InnerWebView as InnerWebViewDragListener. A
 * tap without a drag, when the tab's kind is not 1, hides both floating buttons and shows the
 * toolbar. When the kind is 1, a tap only clears touching.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.view.InnerWebView;

public final class InnerWebViewTouchListener implements View.OnTouchListener {
	public InnerWebViewTouchListener(InnerWebView view, ActionItem tab) {
		this.view = view;
		this.tab = tab;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		switch (motionevent.getAction()) {
		case 0:
			InnerWebView.setLastY(this.view, (int) motionevent.getRawY());
			InnerWebView.setTouching(this.view, true);
			InnerWebView.setDragged(this.view, false);
			break;
		case 2:
			// drag this button and the back button together vertically
			int deltaY = (int) motionevent.getRawY();
			// The difference from the last recorded raw Y must exceed 5 px before anything moves.
			// Because lastY is updated only after a move, small steps add up until they pass that
			// threshold.
			deltaY -= InnerWebView.getLastY(this.view);
			int backLeft = InnerWebView.getFloatingBackButton(this.view).getLeft();
			int left = view.getLeft();
			int top = view.getTop() + deltaY;
			int backRight = InnerWebView.getFloatingBackButton(this.view).getRight();
			int right = view.getRight();
			int bottom = deltaY + view.getBottom();
			if (InnerWebView.isTouching(this.view)
					&& (Math.abs(top - view.getTop()) > 5
					|| Math.abs(bottom - view.getBottom()) > 5)) {
				// The same clamp as the other floating button: a negative top is pinned to 0, and
				// a bottom past maxBottom is pinned there, with the other edge placed one height
				// away.
				if (top < 0) {
					top = 0;
					bottom = 0 + view.getHeight();
				}
				if (bottom > InnerWebView.getMaxBottom(this.view)) {
					bottom = InnerWebView.getMaxBottom(this.view);
					top = bottom - view.getHeight();
				}
				view.layout(left, top, right, bottom);
				// The back button keeps its horizontal bounds and takes this button's new top and
				// bottom.
				InnerWebView.getFloatingBackButton(this.view).layout(backLeft, top, backRight, bottom);
				InnerWebView.setLastY(this.view, (int) motionevent.getRawY());
				InnerWebView.setDragged(this.view, true);
			}
			break;
		case 1:
			// Only a gesture with no drag counts as a tap. The tab's kind decides whether the
			// toolbar replaces the floating buttons.
			if (!InnerWebView.isDragged(this.view))
				if (tab.kind != 1) {
					InnerWebView.getFloatingBackButton(this.view).setVisibility(View.GONE);
					InnerWebView.getFloatingMenuButton(this.view).setVisibility(View.GONE);
					InnerWebView.getToolbar(this.view).setVisibility(View.VISIBLE);
				}
			InnerWebView.setTouching(this.view, false);
			break;
		}
		// Returning false lets the view go on handling the touch.
		return false;
	}

	private InnerWebView view;

	private ActionItem tab;
}
