/*
 * Gives list rows press feedback. A touch-down paints the pressed color, a move leaves it, and any
 * other action, such as up or cancel, restores the normal color. Returning false lets clicks still
 * fire.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.R;

final class ListTouchListener implements View.OnTouchListener {

	ListTouchListener(PlainListAdapter adapter) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}
		return false;
	}
}
