/*
 * Highlights a touched row and then restores its stripe colour: ACTION_DOWN paints
 * listcolor_press, and any other action except ACTION_MOVE, such as up or cancel, paints
 * listcolor1 for odd positions and listcolor2 for even ones.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.R;

final class AlternatingTouchListener implements View.OnTouchListener {

	private int position;

	AlternatingTouchListener(ListFullAdapter adapter, int pos) {
		this.position = pos;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			if (this.position % 2 == 1) {
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
			} else {
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
			}
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still runs
		// after the colour change.
		return false;
	}
}
