// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.ItemizedOverlay: a layer of markers, all
// drawn with one drawable standing on its point (bottom centre). A tap on a marker reaches
// onTap(index).
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private Drawable marker;
	private MapView mapView;
	private ArrayList<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
		this.mapView = mapView;
	}

	public void addItem(Item item) {
		items.add(item);
	}

	public void addItem(List<Item> items) {
		this.items.addAll(items);
	}

	public Item getItem(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	// Called for a tap on the marker at index; true when it was handled.
	protected boolean onTap(int index) {
		return false;
	}

	/**
	 * Finds the topmost marker whose drawable covers the tapped point and hands its index to
	 * onTap(int). A tap exactly on a marker's point always hits it.
	 */
	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		Point tap = mapView.toPixels(point);
		for (int i = items.size() - 1; i >= 0; i--) {
			Point at = mapView.toPixels(items.get(i).getPoint());
			if (markerBounds(at).contains(tap.x, tap.y) || at.equals(tap)) {
				return onTap(i);
			}
		}
		return false;
	}

	// Where the marker stands for a point at pixel "at": its bottom centre on the point.
	Rect markerBounds(Point at) {
		Rect bounds = marker.getBounds();
		int left = at.x - bounds.width() / 2;
		int top = at.y - bounds.height();
		return new Rect(left, top, left + bounds.width(), at.y + 1);
	}

	Drawable getMarker() {
		return marker;
	}
}
