/*
 * Gives a list row pressed feedback by switching its background colour as the finger goes down and
 * up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.R;

final class HighlightTouchListener implements View.OnTouchListener {

	HighlightTouchListener(PersonWeiboAdapter adapter) {
	}

	public final boolean onTouch(View v, MotionEvent ev) {
		// Action 0 is ACTION_DOWN and 2 is ACTION_MOVE, so moves keep the pressed colour while up
		// or cancel restore the normal one.
		if (ev.getAction() == 0)
			v.setBackgroundColor(v.getResources().getColor(
					R.color.listcolor_press));
		else if (ev.getAction() != 2)
			v.setBackgroundColor(v.getResources().getColor(
					R.color.listcolor1));
		// Returning false lets the row's click listener still receive the touch.
		return false;
	}
}
