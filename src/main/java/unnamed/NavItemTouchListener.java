package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.component.ModulePageLayout;

final class NavItemTouchListener implements View.OnTouchListener
{
	private ModuleItemAdapter adapter;
	private int position;

	NavItemTouchListener(final ModuleItemAdapter adapter, final int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event)
	{
		// Down paints the pressed color. Any later action other than a move restores it, and then
		// highlightItem and the row colors may override that.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			v.setBackgroundColor(v.getResources().getColor(R.color.navitempressColor));
		else if (event.getAction() != MotionEvent.ACTION_MOVE)
		{
			// Kind 0 skips the unpressed color and keeps whatever highlightItem sets.
			if (adapter.module.kind != 0)
				v.setBackgroundColor(v.getResources().getColor(R.color.navitemunpressColor));

			ModulePageLayout.highlightItem(adapter.layout, v, adapter.module.kind);

			// list kinds 8 and 9 use alternating row colors
			if (adapter.module.kind > 7)
				if (adapter.module.kind == 8)
				{
					// Parity comes from the row position, so rows 0, 2 and 4 take the even color.
					if ((position % 2) == 0)
						v.setBackgroundColor(ModulePageLayout.getPalette(adapter.layout).altEven);
					else
						v.setBackgroundColor(ModulePageLayout.getPalette(adapter.layout).altOdd);
				}
				else if (adapter.module.kind == 9)
					if ((position % 2) == 0)
						v.setBackgroundColor(ModulePageLayout.getPalette(adapter.layout).evenColor);
					else
						v.setBackgroundColor(ModulePageLayout.getPalette(adapter.layout).oddColor);
		}
		return false;
	}
}
