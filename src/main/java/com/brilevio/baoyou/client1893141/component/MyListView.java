package com.brilevio.baoyou.client1893141.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of a list module (module_list). It sits in the page's scroll view, so it measures all
 * of its rows instead of scrolling.
 */
public class MyListView extends ListView {
	public MyListView(Context context) {
		super(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
