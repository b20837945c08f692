/*
 * An ImageView that adds nothing beyond the two standard constructors, one for code and one for
 * inflation with attributes.
 */
package com.brilevio.baoyou.client1893141.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture of an image module (module_image).
 */
public class FrameImageView extends ImageView {
	public FrameImageView(Context context) {
		super(context);
	}

	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
