// Stand-in for the Baidu Location SDK's com.baidu.location.BDLocationListener (not served on the
// registries here): LocationClient hands it each fix.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
