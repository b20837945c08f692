// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MyLocationOverlay: the layer that shows
// the device's own position, with an optional compass.
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
	private MapView mapView;
	private LocationData data;
	private boolean compassEnabled;

	public MyLocationOverlay(MapView mapView) {
		this.mapView = mapView;
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public LocationData getMyLocation() {
		return data;
	}

	public boolean enableCompass() {
		compassEnabled = true;
		return true;
	}

	public void disableCompass() {
		compassEnabled = false;
	}
}
