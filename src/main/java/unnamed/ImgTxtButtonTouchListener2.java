/*
 * Shows the pressed text color on the view's TextView tagged mText while a finger is down, and
 * restores the normal button color on release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.component.ImgTxtButton;

public final class ImgTxtButtonTouchListener2 implements View.OnTouchListener
{
	public ImgTxtButtonTouchListener2(final ImgTxtButton params)
	{
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent mv)
	{
		// Other actions, such as move or cancel, leave the color as it is.
		if (mv.getAction() == MotionEvent.ACTION_DOWN)
			((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.btncolor_press));
		else if (mv.getAction() == MotionEvent.ACTION_UP)
			((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.btncolor));
		// Returning false leaves the event unconsumed, so the view's own press and click handling
		// still runs.
		return false;
	}
}
