package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.R;

/**
 * Listener that highlights the touched row while it is pressed and restores
 * the first list color once the touch ends.
 */
final class TouchHighlightListener implements View.OnTouchListener {
	TouchHighlightListener(ListFullAdapter adapter) {}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}

		// Returning false leaves the event unconsumed, so the row's click listener still fires.
		return false;
	}
}
