package com.brilevio.baoyou.client1893141.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleConfig;
import unnamed.ModuleTheme;

/**
 * The text of a text module (module_text).
 */
public class FrameTextView extends TextView {
	public FrameTextView(Context context) {
		super(context);
	}

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * State 1 is the selected entry and takes the theme's selected colour; any other state the
	 * module's row colour.
	 */
	public void applyStyle(ModuleConfig module, int state, ModuleTheme theme) {
		if (state == 1)
			setBackgroundColor(theme.selectedColor);
		else if (module.style > 1)
			setBackgroundColor(theme.rowColorEven);
	}
}
