/*
 * Draws pageCount dots in a row centred across the view, with the dot at pageIndex in white and
 * the rest in grey. Each setter invalidates the view, so the next draw reflects the change.
 */
package com.brilevio.baoyou.client1893141.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The paging dots under a gallery module: one dot per page, the current one filled.
 */
public class PointPageView extends View {
	private int pageCount = 0;
	private int pageIndex = 0;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointPageView(Context context) {
		super(context);
	}

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int count) {
		pageCount = count;
		invalidate();
	}

	public void setPageIndex(int index) {
		pageIndex = index;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The radius is a quarter of the height, and dot centres are four radii apart. For
		// example, a height of 20 and a width of 200 with 3 pages gives radius 5, step 20 and a
		// first centre at (200 - 40) / 2 = 80, so the dots sit at 80, 100 and 120.
		float radius = getHeight() / 4f;
		float step = radius * 4;
		float x = (getWidth() - step * (pageCount - 1)) / 2f;
		for (int i = 0; i < pageCount; i++) {
			// An index outside 0 to pageCount - 1 leaves every dot grey.
			paint.setColor(i == pageIndex ? 0xffffffff : 0xff808080);
			canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
		}
	}
}
