/*
 * Gives shop grid cells press feedback: ACTION_DOWN paints listcolor_press, and any other non-move
 * action restores listcolor1, the background GridImgTxtAdapter sets on those cells. Returning
 * false lets the cell's click listener still fire.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.R;

final class GridItemTouchListener implements View.OnTouchListener {

	GridItemTouchListener(GridImgTxtAdapter adapter){};
	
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
