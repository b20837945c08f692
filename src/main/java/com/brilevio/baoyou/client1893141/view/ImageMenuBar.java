package com.brilevio.baoyou.client1893141.view;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

/**
 * The image viewer's menu bar: one row of entries that the viewer hides on a touch and the
 * toolbar shows or hides.
 */
public class ImageMenuBar extends GridView {

	public ImageMenuBar(Context context) {
		super(context);
		setNumColumns(GridView.AUTO_FIT);
		setColumnWidth((int)(80 * context.getResources().getDisplayMetrics().density));
	}
	
	public final void hide() {
		setVisibility(View.GONE);
	}
	
	public final void toggle() {
		if (getVisibility() == View.VISIBLE) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
		}
	}
}
