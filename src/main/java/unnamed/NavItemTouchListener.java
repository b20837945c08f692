package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.component.ModulePageLayout;

final class NavItemTouchListener implements View.OnTouchListener
{
	private ModuleConfig module;
	private ModulePageLayout layout;
	private int position;

	NavItemTouchListener(final ModuleItemAdapter adapter, final int position)
	{
		this.module = adapter.config;
		this.layout = adapter.layout;
		this.position = position;
	}

	NavItemTouchListener(final ListAdapter adapter, final int position)
	{
		this.module = adapter.module;
		this.layout = adapter.layout;
		this.position = position;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event)
	{
		// Down paints the pressed color. Any later action other than a move restores it, and then
		// applyItemStyle and the row colors may override that.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			v.setBackgroundColor(v.getResources().getColor(R.color.navitempressColor));
		else if (event.getAction() != MotionEvent.ACTION_MOVE)
		{
			// Kind 0 skips the unpressed color and keeps whatever applyItemStyle sets.
			if (module.style != 0)
				v.setBackgroundColor(v.getResources().getColor(R.color.navitemunpressColor));

			ModulePageLayout.applyItemStyle(layout, v, module.style);

			// list kinds 8 and 9 use alternating row colors
			if (module.style > 7)
				if (module.style == 8)
				{
					// Parity comes from the row position, so rows 0, 2 and 4 take the even color.
					if ((position % 2) == 0)
						v.setBackgroundColor(ModulePageLayout.getColors(layout).rowColorEven);
					else
						v.setBackgroundColor(ModulePageLayout.getColors(layout).rowColorOdd);
				}
				else if (module.style == 9)
					if ((position % 2) == 0)
						v.setBackgroundColor(ModulePageLayout.getColors(layout).altRowColorEven);
					else
						v.setBackgroundColor(ModulePageLayout.getColors(layout).altRowColorOdd);
		}
		return false;
	}
}
