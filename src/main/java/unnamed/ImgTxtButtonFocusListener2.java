/*
 * Switches the TextView tagged mText inside a view to the pressed color when the view gains focus,
 * and back to the normal button color when it loses focus.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.component.ImgTxtButton;

public final class ImgTxtButtonFocusListener2 implements View.OnFocusChangeListener
{
	/**
	 * The button argument is ignored; the listener holds no state.
	 */
	public ImgTxtButtonFocusListener2(final ImgTxtButton params)
	{
	}

	@Override
	public final void onFocusChange(final View v, final boolean hasFocus)
	{
		// The view or one of its descendants must be a TextView tagged mText, or the cast or the
		// setTextColor call fails.
		if (hasFocus)
			((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.btncolor_press));
		else
			((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.btncolor));
	}
}
