/*
 * Lets the user drag a toolbar view up and down with the menu button following it, and treats a
 * tap without dragging as a back action. The gesture state (last touch Y, pressed, moved) lives on
 * HtmlModeActivity behind static accessors that ToolbarDragListener shares. ACTION_DOWN must
 * arrive first to reset that state. At the start of the WebView history, a tap opens an exit
 * prompt with DragExitConfirmListener and DragExitCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.HtmlModeActivity;
import com.brilevio.baoyou.client1893141.R;

public final class DragTouchListener implements View.OnTouchListener {
	public DragTouchListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(activity, (int) event.getRawY());
			HtmlModeActivity.setPressed(activity, true);
			HtmlModeActivity.setMoved(activity, false);
			
			break;
			
		case MotionEvent.ACTION_MOVE:
			// Measured from the last Y at which the toolbar moved, not from the previous event.
			int deltaY = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(activity);

			final int menuBtnLeft = HtmlModeActivity.getMenuButton(activity).getLeft();
			final int menuBtnRight = HtmlModeActivity.getMenuButton(activity).getRight();
			
			final int toolbarLeft = v.getLeft();
			int toolbarTop = v.getTop() + deltaY;
			final int toolbarRight = v.getRight();
			int toolbarBottom = v.getBottom() + deltaY;

			if(HtmlModeActivity.getPressed(activity)) {
				int topDelta = Math.abs(toolbarTop - v.getTop());
				int bottomDelta = Math.abs(toolbarBottom - v.getBottom());
				
				// Both deltas equal |deltaY| here, so the toolbar moves only after a shift of more
				// than 5 pixels. Because lastTouchY stays put until then, small moves add up: from
				// 100, a raw Y of 103 does nothing and 107 moves the toolbar 7 pixels.
				if(topDelta > 5 || bottomDelta > 5) {
					// Clamp so the toolbar stays between 0 and the content height while keeping
					// its own height. The bottom clamp runs second and wins if both apply.
					if(toolbarTop < 0) {
						toolbarTop = 0;
						toolbarBottom = toolbarTop + v.getHeight();
					}
					if(toolbarBottom > HtmlModeActivity.getContentHeight(activity)) {
						toolbarBottom = HtmlModeActivity.getContentHeight(activity);
						toolbarTop = toolbarBottom - v.getHeight();
					}
					
					v.layout(toolbarLeft, toolbarTop, toolbarRight, toolbarBottom);
					// The menu button takes the toolbar's new vertical span but keeps the
					// horizontal bounds read before the move.
					HtmlModeActivity.getMenuButton(activity).layout(menuBtnLeft, toolbarTop, menuBtnRight, toolbarBottom);
					HtmlModeActivity.setLastTouchY(activity, (int) event.getRawY());
					HtmlModeActivity.setMoved(activity, true);
				}
			}
			
			break;
			
		case MotionEvent.ACTION_UP:
			// a tap without dragging acts as the back button
			if(!HtmlModeActivity.getMoved(activity)) {
				if(activity.webView.canGoBack()) {
					activity.webView.goBack();
					return true;
				}
				new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring5)
						.setPositiveButton(R.string.ensure, new DragExitConfirmListener(this))
						.setNegativeButton(R.string.cancel, new DragExitCancelListener(this)).show();
				return true;
			}

			// a release that ends a drag is consumed, so the button's click does not run
			HtmlModeActivity.setPressed(activity, false);
			return true;
		}
		
		return false;
	}
	
	final HtmlModeActivity activity;
}
