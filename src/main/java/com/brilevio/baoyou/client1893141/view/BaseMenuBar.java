/*
 * Shows a one-row menu grid under the title bar and slides it in and out. setlistAdapter swaps in
 * a new adapter with one column per entry and, if the bar is visible and no switch is running,
 * slides it in again. toggle and hide run 300 ms slides whose listeners set the animating,
 * switching and animationEnded flags through the static setters. dismiss cancels any slide, resets
 * all flags and hides the bar at once, and refresh uses it before rebinding the entries.
 */
package com.brilevio.baoyou.client1893141.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;

import com.brilevio.baoyou.client1893141.BaseActivity;

import java.util.ArrayList;

import unnamed.BaseMenuBarAnimationListener;
import unnamed.ImageLoader;
import unnamed.BaseMenuBarAdapter;
import unnamed.MenuBarAnimationListener;
import unnamed.ReloadListener;

/**
 * The channel screen's menu bar: one row of entries under the title bar, shown and hidden by the
 * menu button. Its entries are the menu items of the channel shown last.
 */
public class BaseMenuBar extends GridView {
	/**
	 * Set only by setlistAdapter; getImageLoader reads through it, so it needs that call first.
	 */
	private BaseActivity activity = null;
	private BaseMenuBarAdapter adapter = null;
	/**
	 * Whichever screen sets this last owns the bar's refresh hook, because each call replaces the
	 * previous listener.
	 */
	private ReloadListener onRefreshListener = null;
	private boolean animating = false;
	private boolean animationEnded = true;
	private boolean switching = false;

	public BaseMenuBar(Context context) {
		super(context);
	}

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static ImageLoader getImageLoader(BaseMenuBar menuBar) {
		return menuBar.activity.helper;
	}

	public static ReloadListener getOnRefreshListener(BaseMenuBar menuBar) {
		return menuBar.onRefreshListener;
	}

	public static void setAnimating(BaseMenuBar menuBar, boolean animating) {
		menuBar.animating = animating;
	}

	public static void setAnimationEnded(BaseMenuBar menuBar, boolean ended) {
		menuBar.animationEnded = ended;
	}

	public static void setSwitching(BaseMenuBar menuBar, boolean switching) {
		menuBar.switching = switching;
	}

	public void setOnRefreshListener(ReloadListener listener) {
		this.onRefreshListener = listener;
	}

	// 用新的菜单项填充菜单条，菜单条显示时以动画切换
	public void setlistAdapter(BaseActivity activity, ArrayList items, String label) {
		this.activity = activity;
		if (items == null) {
			items = new ArrayList();
		}
		adapter = new BaseMenuBarAdapter(this, activity, items, label);
		// One column per entry, at least one so that an empty list still gives a valid count; four
		// entries give four columns in a single row.
		setNumColumns(Math.max(items.size(), 1));
		setAdapter(adapter);
		// The switching flag blocks a second slide from starting while one is running; it is
		// cleared by dismiss or through setSwitching.
		if (getVisibility() == View.VISIBLE && !switching) {
			switching = true;
			slide(-getHeight(), 0, new MenuBarAnimationListener(this));
		}
	}

	// 收起菜单条并重新绑定其中的菜单项
	public void refresh() {
		dismiss();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public void toggle() {
		// Taps are ignored while the animating flag is set; that flag changes only through
		// setAnimating and dismiss.
		if (animating) {
			return;
		}
		if (getVisibility() == View.VISIBLE) {
			hide();
		} else {
			setVisibility(View.VISIBLE);
			animationEnded = false;
			slide(-getHeight(), 0, new BaseMenuBarAnimationListener(this));
		}
	}

	public void hide() {
		if (getVisibility() != View.VISIBLE || animating) {
			return;
		}
		animationEnded = false;
		slide(0, -getHeight(), new BaseMenuBarAnimationListener(this));
		// The bar is marked GONE right after its slide-out is started.
		setVisibility(View.GONE);
	}

	// 竖直滑动菜单条，从fromY到toY
	private void slide(int fromY, int toY, Animation.AnimationListener listener) {
		// The offsets are in pixels; with an 80 px bar, slide(-80, 0) brings the bar down from one
		// bar height above its place.
		Animation animation = new TranslateAnimation(0, 0, fromY, toY);
		animation.setDuration(300);
		animation.setAnimationListener(listener);
		startAnimation(animation);
	}

	// 不带动画立即收起
	public void dismiss() {
		// Cancelling the running slide and resetting every flag lets the next toggle or
		// setlistAdapter start fresh.
		clearAnimation();
		animating = false;
		switching = false;
		animationEnded = true;
		setVisibility(View.GONE);
	}
}
