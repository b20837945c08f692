/*
 * Touch handler for the HtmlModeActivity page view. When the activity's autoHideToolbar option is
 * on and the toolbar is showing, any touch hides the toolbar and shows the separate back and menu
 * buttons in its place. Down and up events also pull focus to the touched view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.HtmlModeActivity;

public final class HtmlModeTouchListener implements View.OnTouchListener {
    private HtmlModeActivity activity;

    public HtmlModeTouchListener(HtmlModeActivity htmlModeActivity) {
        activity = htmlModeActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (activity.webModeInfo.autoHideToolbar && HtmlModeActivity.getToolbar(activity).getVisibility() == View.VISIBLE) {
            HtmlModeActivity.getToolbar(activity).setVisibility(View.GONE);
            HtmlModeActivity.getGoBackButton(activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getMenuButton(activity).setVisibility(View.VISIBLE);
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view still scrolls and handles
        // clicks normally.
        return false;
    }
}
