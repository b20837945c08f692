/*
 * Swaps a rounded list row's background between pressed and released drawables, picking the top,
 * bottom, center or fully rounded shape from the row's index in the adapter's item list.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.R;

final class BackgroundTouchListener implements View.OnTouchListener
{
	private OptionListAdapter owner;
	private int index;
	
	BackgroundTouchListener(OptionListAdapter owner, int index)
	{
		this.owner = owner;
		this.index = index;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		// A one-item list uses the round shape because index 0 is also the last index; for three
		// items, index 2 gets the bottom shape and index 1 the center one.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			if (this.index == 0)
			{
				if (this.index == this.owner.items.size() - 1)
					view
							.setBackgroundResource(
									R.drawable.roundlistview_item_round_down);
				else
					view
							.setBackgroundResource(
									R.drawable.roundlistview_item_top_down);
			}
			else if (this.index == this.owner.items.size() - 1)
				view.setBackgroundResource(R.drawable.roundlistview_item_bottom_down);
			else 
				view.setBackgroundResource(R.drawable.roundlistview_item_center_down);
		else if (!(event.getAction() == MotionEvent.ACTION_MOVE))
			if (this.index == 0)
			{
				if (this.index == this.owner.items.size() - 1)
					view
							.setBackgroundResource(
									R.drawable.roundlistview_item_round_up);
				else
					view.setBackgroundResource(R.drawable.roundlistview_item_top_up);
			}
			else if (this.index == this.owner.items.size() - 1)
				view.setBackgroundResource(R.drawable.roundlistview_item_bottom_up);
			else 
				view.setBackgroundResource(R.drawable.roundlistview_item_center_up);
		// Returning false leaves the touch unconsumed, so the view's click listener still fires.
		return false;
	}
}
