package com.brilevio.baoyou.client1893141.component;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.ActivityHolder;
import unnamed.LayoutRelativeGestureListener;

/**
 * The channel screen's content layer. A touch on it asks the activity to refresh its menu, and a
 * rightward, nearly horizontal drag is taken from the children so the layer's own touch listener
 * can move it.
 */
public class LayoutRelative extends RelativeLayout {
	public boolean enabled = false;
	public boolean ready = false;

	private boolean touching = false;
	private Handler handler = new Handler();
	private ActivityHolder dispatchListener = null;
	private GestureDetector gestureDetector;

	public LayoutRelative(Context context) {
		super(context);
		init(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		gestureDetector = new GestureDetector(context, new LayoutRelativeGestureListener(this));
	}

	public static void setTouching(LayoutRelative layout, boolean touching) {
		layout.touching = touching;
	}

	public static boolean isTouching(LayoutRelative layout) {
		return layout.touching;
	}

	public static Handler getHandler(LayoutRelative layout) {
		return layout.handler;
	}

	// 是否由本层接管横向拖动
	public void setBasetouch(boolean enabled) {
		this.enabled = enabled;
	}

	public void setOndispatchTouchEvent(ActivityHolder listener) {
		this.dispatchListener = listener;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		ready = true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN && dispatchListener != null) {
			dispatchListener.refreshMenu();
		}
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			touching = false;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The activity's gesture detector gets the down also when a child takes it.
		if (ev.getAction() == MotionEvent.ACTION_DOWN && dispatchListener != null) {
			dispatchListener.activity.onTouch(this, ev);
		}
		if (gestureDetector.onTouchEvent(ev)) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
