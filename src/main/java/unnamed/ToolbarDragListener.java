/*
 * Drags the toolbar view vertically with the go-back button following it, and turns a tap without
 * dragging into revealing the toolbar. The gesture state (last touch Y, pressed, moved) lives on
 * HtmlModeActivity behind static accessors shared with DragTouchListener. ACTION_DOWN has to come
 * first to reset it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.HtmlModeActivity;

public final class ToolbarDragListener implements View.OnTouchListener {
	public ToolbarDragListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(activity, (int) event.getRawY());
			HtmlModeActivity.setMoved(activity, false);
			HtmlModeActivity.setPressed(activity, true);
			
			break;
			
		case MotionEvent.ACTION_MOVE:
			int deltaY = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(activity);
			
			final int backBtnLeft = HtmlModeActivity.getGoBackButton(activity).getLeft();
			final int backBtnRight = HtmlModeActivity.getGoBackButton(activity).getRight();
			
			final int toolbarLeft = view.getLeft();
			int toolbarTop = view.getTop() + deltaY;
			final int toolbarRight = view.getRight();
			int toolbarBottom = view.getBottom() + deltaY;

			if(HtmlModeActivity.getPressed(activity)) {
				int topDelta = Math.abs(toolbarTop - view.getTop());
				int bottomDelta = Math.abs(toolbarBottom - view.getBottom());
				
				// Movement of 5 pixels or less is ignored without updating lastTouchY, so small
				// moves add up. Example: from raw Y 100, a move to 104 does nothing, and a move to
				// 107 moves the toolbar by 7.
				if(topDelta > 5 || bottomDelta > 5) {
					// Clamp so the toolbar stays between 0 and the content height with its height
					// unchanged; the bottom clamp runs last.
					if(toolbarTop < 0) {
						toolbarTop = 0;
						toolbarBottom = toolbarTop + view.getHeight();
					}
					if(toolbarBottom > HtmlModeActivity.getContentHeight(activity)) {
						toolbarBottom = HtmlModeActivity.getContentHeight(activity);
						toolbarTop = toolbarBottom - view.getHeight();
					}
					
					view.layout(toolbarLeft, toolbarTop, toolbarRight, toolbarBottom);
					HtmlModeActivity.getGoBackButton(activity).layout(backBtnLeft, toolbarTop, backBtnRight, toolbarBottom);
					
					HtmlModeActivity.setLastTouchY(activity, (int) event.getRawY());
					HtmlModeActivity.setMoved(activity, true);
				}
			}
			
			break;
			
		case MotionEvent.ACTION_UP:
			// A tap acts only when the toolbar is not visible: it shows the toolbar and hides both
			// the go-back and menu buttons.
			if(!HtmlModeActivity.getMoved(activity)) {
				if(HtmlModeActivity.getToolbar(activity).getVisibility() != View.VISIBLE) {
					HtmlModeActivity.getToolbar(activity).setVisibility(View.VISIBLE);
					HtmlModeActivity.getGoBackButton(activity).setVisibility(View.GONE);
					HtmlModeActivity.getMenuButton(activity).setVisibility(View.GONE);
				}
			}

			HtmlModeActivity.setPressed(activity, false);
			
			break;
		}
		
		// Every event is left unconsumed, so the view's own click handling still sees it, even
		// after a drag.
		return false;
	}
	
	private HtmlModeActivity activity;
}
