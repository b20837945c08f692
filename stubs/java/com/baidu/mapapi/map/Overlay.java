// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Overlay: a layer of MapView.getOverlays().
// MapView.tap hands a tap to each layer, the top one first, until one takes it.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public abstract class Overlay {
	// true when the tap was taken.
	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
