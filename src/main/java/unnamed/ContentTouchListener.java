/*
 * Watches touches on the content web view. Unless the action kind is 1, every touch hides the
 * header and shows the footer and tool bars. Horizontal movement decides whether the main view
 * takes the gesture, and focus is requested on down and up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
	private ContentShowView view = null;
	private ActionItem item = null;

	public ContentTouchListener(ContentShowView contentShowView, ActionItem action) {
		this.view = contentShowView;
		this.item = action;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (item.kind != 1) {
			ContentShowView.getHeaderBar(view).setVisibility(View.GONE);
			ContentShowView.getFooterBar(view).setVisibility(View.VISIBLE);
			ContentShowView.getToolBar(view).setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			ContentShowView.setStartX(view, event.getX());
			if (!v.hasFocus()) {
				v.requestFocus();
			}

			break;
		case MotionEvent.ACTION_MOVE:
			// Example: a start x of 200 and a current x of 150 give -50; with scroll x at 0 base
			// touch is set, otherwise it is cleared.
			ContentShowView.setCurrentX(view, event.getX());
			// At the left edge with a negative delta the main view takes the touch
			if (v.getScrollX() == 0
					&& (ContentShowView.getCurrentX(view) - ContentShowView.getStartX(view)) < 0) {
				(ContentShowView.getActivity(view)).mainView.setBasetouch(true);
			} else {
				(ContentShowView.getActivity(view)).mainView.setBasetouch(false);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}
		// Returning false leaves the event to the view's own handling, such as scrolling.
		return false;
	}
}
