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
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		if (paramMotionEvent.getAction() == 0)
			if (this.index == 0)
			{
				if (this.index == this.owner.items.size() - 1)
					paramView
							.setBackgroundResource(
									R.drawable.roundlistview_item_round_down);
				else
					paramView
							.setBackgroundResource(
									R.drawable.roundlistview_item_top_down);
			}
			else if (this.index == this.owner.items.size() - 1)
				paramView.setBackgroundResource(R.drawable.roundlistview_item_bottom_down);
			else 
				paramView.setBackgroundResource(R.drawable.roundlistview_item_center_down);
		else if (!(paramMotionEvent.getAction() == 2))
			if (this.index == 0)
			{
				if (this.index == this.owner.items.size() - 1)
					paramView
							.setBackgroundResource(
									R.drawable.roundlistview_item_round_up);
				else
					paramView.setBackgroundResource(R.drawable.roundlistview_item_top_up);
			}
			else if (this.index == this.owner.items.size() - 1)
				paramView.setBackgroundResource(R.drawable.roundlistview_item_bottom_up);
			else 
				paramView.setBackgroundResource(R.drawable.roundlistview_item_center_up);
		return false;
	}
}
