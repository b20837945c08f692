/*
 * A Gallery subclass with only the code and inflation constructors; all of its behaviour comes
 * from Gallery.
 */
package com.brilevio.baoyou.client1893141.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The gallery of a gallery module (module_gallery).
 */
public class MyGallery extends Gallery {
	public MyGallery(Context context) {
		super(context);
	}

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
