/*
 * Touch listener that gives a view focus when it is pressed or released, without consuming the
 * touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.main;

public final class FocusTouchListener implements View.OnTouchListener
{
	public FocusTouchListener(main activity)
	{
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				if (!view.hasFocus())
				{
					view.requestFocus();
				}
				// Both touch cases fall through to here, so false is always returned and the view
				// still handles the event itself.
				default:
					return false;
		}
	}
}
