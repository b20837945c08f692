// Stand-in for the Baidu Map SDK's com.baidu.mapapi.MKGeneralListener (not served on the
// registries here): the map manager reports network and key-permission errors to it.
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
