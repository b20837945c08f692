// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapController: moves and zooms its
// MapView. Moves happen at once, without animation.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public int setZoom(int zoom) {
		mapView.zoom = zoom;
		mapView.refresh();
		return zoom;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.refresh();
	}

	// With clicks off the map takes no taps.
	public void enableClick(boolean enabled) {
		mapView.clickEnabled = enabled;
	}

	// The message, when given, is sent once the map stands on point.
	public void animateTo(GeoPoint point, Message message) {
		setCenter(point);
		if (message != null) {
			message.sendToTarget();
		}
	}
}
