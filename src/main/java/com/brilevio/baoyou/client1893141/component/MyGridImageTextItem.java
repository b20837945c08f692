/*
 * Builds a vertical, horizontally centred cell in its constructor: a MyGridImageView, then a
 * one-line title and a summary of at most two lines. The title and summary are as wide as the
 * image and ellipsized at the end. The three views are public fields, so callers fill in their
 * content after construction.
 */
package com.brilevio.baoyou.client1893141.component;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;

/**
 * One cell of the image-text grid: a square image of the given width with a title and a summary
 * under it.
 */
public class MyGridImageTextItem extends LinearLayout {
	public MyGridImageView imageView;
	public TextView titleView;
	public TextView summaryView;

	public MyGridImageTextItem(BaseActivity activity, int width, boolean framed) {
		super(activity);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);

		// framed is passed straight through and decides whether the image draws its border.
		imageView = new MyGridImageView(activity, framed);
		// The width is used for both sides, which keeps the image square.
		addView(imageView, new LinearLayout.LayoutParams(width, width));

		titleView = new TextView(activity);
		titleView.setTextColor(getResources().getColor(R.color.listtitlecolor));
		titleView.setSingleLine(true);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		addView(titleView, new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT));

		summaryView = new TextView(activity);
		summaryView.setTextColor(getResources().getColor(R.color.listsummarycolor));
		summaryView.setMaxLines(2);
		summaryView.setEllipsize(TextUtils.TruncateAt.END);
		addView(summaryView, new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT));
	}
}
