/*
 * Gesture callbacks for a LayoutRelative. A down event marks the layout as touching. A scroll is
 * reported as handled only when it is a rightward, nearly level drag. Both checks act only while
 * the layout's enabled and ready flags are both set.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.brilevio.baoyou.client1893141.component.LayoutRelative;

public final class LayoutRelativeGestureListener extends GestureDetector.SimpleOnGestureListener
{
	private LayoutRelative layout;

	public LayoutRelativeGestureListener(final LayoutRelative params)
	{
		super();
		layout = params;
	}

	@Override
	public final boolean onDown(final MotionEvent e)
	{
		if (layout.enabled && layout.ready)
			LayoutRelative.setTouching(layout, true);
		return super.onDown(e);
	}

	@Override
	public final boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY)
	{
		// The result is true only when both events are present, e2 lies to the right of e1, and
		// the vertical gap is under 6. For example, x moving from 100 to 140 with y from 50 to 53
		// gives true, while y from 50 to 60 gives false.
		boolean result = false;
		if ((e1 != null) && (e2 != null))
			if (layout.enabled && layout.ready)
			{
				if (!LayoutRelative.isTouching(layout))
				{
					if (LayoutRelative.getHandler(layout) != null)
						LayoutRelative.getHandler(layout);
				}
				// a rightward, nearly horizontal drag
				if ((e1.getX() - e2.getX() < 0))
					if ((Math.abs(e1.getY() - e2.getY()) < 6))
						result = true;
			}
		return result;
	}
}
