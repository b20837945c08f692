/*
 * Gives a file-list row the pressed color on touch down. On any action other than down and move,
 * such as up or cancel, it restores the row's stripe color. It returns false, so the row's click
 * listener still receives the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.R;

final class RowTouchListener implements View.OnTouchListener {
	private int rowIndex;
	
	RowTouchListener(FileListAdapter adapter, int rowIndex) {
		this.rowIndex = rowIndex;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		}
		else if(event.getAction() != MotionEvent.ACTION_MOVE) {
			// Odd rows use listcolor1 and even rows use listcolor2; for example, row 3 gets
			// listcolor1.
			if(rowIndex % 2 == 1) v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
			else                  v.setBackgroundColor(v.getResources().getColor(R.color.listcolor2));
		}
		
		return false;
	}
}
