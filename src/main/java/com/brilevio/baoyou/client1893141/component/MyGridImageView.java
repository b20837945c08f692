package com.brilevio.baoyou.client1893141.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image cell of the grids and the small image of a full list row. With a frame it draws a thin
 * border around the cell, so neighbouring images stay apart.
 */
public class MyGridImageView extends ImageView {
	private boolean framed = false;
	private Paint framePaint = new Paint();

	public MyGridImageView(Context context, boolean framed) {
		super(context);
		this.framed = framed;
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setColor(0xffdddddd);
	}

	// 从布局文件中创建时带边框
	public MyGridImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.framed = true;
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setColor(0xffdddddd);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (framed) {
			canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, framePaint);
		}
	}
}
