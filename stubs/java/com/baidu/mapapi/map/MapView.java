// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapView (not served on the registries
// here). It draws no tiles: it keeps its centre, zoom and overlays as plain state, draws the
// markers of its ItemizedOverlays on a plain background, places child views at their points, and
// hands taps (a touch, or tap(GeoPoint) from a test) to its overlays, the top one first.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	boolean clickEnabled;
	private boolean builtInZoomControls;
	private List<Overlay> overlays = new ArrayList<Overlay>();
	private MapController controller = new MapController(this);

	public MapView(Context context) {
		super(context);
		init();
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setWillNotDraw(false);
		setBackgroundColor(0xFFE8E4D8);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public int getZoomLevel() {
		return zoom;
	}

	public void setBuiltInZoomControls(boolean on) {
		builtInZoomControls = on;
	}

	public void refresh() {
		requestLayout();
		invalidate();
	}

	// Nothing runs in the background here, so there is nothing to pause or resume.
	public void onPause() {
	}

	public void onResume() {
	}

	public void destroy() {
		overlays.clear();
		removeAllViews();
	}

	public void onSaveInstanceState(Bundle state) {
		state.putInt("MapView.latitudeE6", center.getLatitudeE6());
		state.putInt("MapView.longitudeE6", center.getLongitudeE6());
		state.putInt("MapView.zoom", zoom);
	}

	public void onRestoreInstanceState(Bundle state) {
		if (state != null && state.containsKey("MapView.zoom")) {
			center = new GeoPoint(state.getInt("MapView.latitudeE6"), state.getInt("MapView.longitudeE6"));
			zoom = state.getInt("MapView.zoom");
			refresh();
		}
	}

	/**
	 * A tap on the map at point: each overlay, the top one first, is offered it until one takes
	 * it. Returns whether one did; with clicks off nothing is offered.
	 */
	public boolean tap(GeoPoint point) {
		if (!clickEnabled) {
			return false;
		}
		for (int i = overlays.size() - 1; i >= 0; i--) {
			if (overlays.get(i).onTap(point, this)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			tap(fromPixels((int) event.getX(), (int) event.getY()));
		}
		return true;
	}

	// Pixels per degree: 256 pixels for the whole world at zoom 0, doubling with each level.
	private double scale() {
		return 256.0 * Math.pow(2, zoom) / 360.0;
	}

	// Where point lies on the view, the centre being in the middle.
	Point toPixels(GeoPoint point) {
		double x = getWidth() / 2.0 + (point.getLongitudeE6() - center.getLongitudeE6()) / 1e6 * scale();
		double y = getHeight() / 2.0 - (point.getLatitudeE6() - center.getLatitudeE6()) / 1e6 * scale();
		return new Point((int) Math.round(x), (int) Math.round(y));
	}

	GeoPoint fromPixels(int x, int y) {
		double lon = center.getLongitudeE6() / 1e6 + (x - getWidth() / 2.0) / scale();
		double lat = center.getLatitudeE6() / 1e6 - (y - getHeight() / 2.0) / scale();
		return new GeoPoint((int) Math.round(lat * 1e6), (int) Math.round(lon * 1e6));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (Overlay overlay : overlays) {
			if (overlay instanceof ItemizedOverlay) {
				ItemizedOverlay<?> markers = (ItemizedOverlay<?>) overlay;
				Drawable marker = markers.getMarker();
				Rect bounds = new Rect(marker.getBounds());
				for (int i = 0; i < markers.size(); i++) {
					marker.setBounds(markers.markerBounds(toPixels(markers.getItem(i).getPoint())));
					marker.draw(canvas);
				}
				marker.setBounds(bounds);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	// A child stands at its point (the top left corner without one), placed by its alignment.
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams params = (LayoutParams) child.getLayoutParams();
			Point at = params.point == null ? new Point(0, 0) : toPixels(params.point);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			int left = at.x;
			int top = at.y;
			if ((params.align & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
				left -= w / 2;
			} else if ((params.align & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
				left -= w;
			}
			if ((params.align & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
				top -= h / 2;
			} else if ((params.align & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
				top -= h;
			}
			child.layout(left, top, left + w, top + h);
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
		return params instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, 0);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
		return new LayoutParams(params.width, params.height, null, 0);
	}

	/**
	 * A child's place on the map: a point, and an alignment that uses Gravity's values (0 puts
	 * the child's top left corner on the point).
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public GeoPoint point;
		public int align;

		public LayoutParams(int width, int height, GeoPoint point, int align) {
			super(width, height);
			this.point = point;
			this.align = align;
		}
	}
}
