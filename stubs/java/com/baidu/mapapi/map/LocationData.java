// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.LocationData: the fix MyLocationOverlay
// shows, in degrees, with its accuracy in metres and direction in degrees.
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
