/*
 * Receives location fixes for the map view; a null fix is ignored. Each fix is copied into the
 * view's location data (latitude, longitude, accuracy radius and direction) and pushed to the
 * location overlay, and the map is refreshed. The map controller then animates to the fix and
 * carries message 1 from the view's handler. POI callbacks do nothing.
 */
package unnamed;

import android.os.Message;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.brilevio.baoyou.client1893141.view.CListMapView;

public final class MapLocationListener implements BDLocationListener {
	private CListMapView view;

	public MapLocationListener(CListMapView view) {
		this.view = view;
	}

	@Override
	public final void onReceiveLocation(final BDLocation location) {
		if (location != null) {
			CListMapView.getLocationData(this.view).latitude = location.getLatitude();
			CListMapView.getLocationData(this.view).longitude = location.getLongitude();
			CListMapView.getLocationData(this.view).accuracy = location.getRadius();
			CListMapView.getLocationData(this.view).direction = location.getDerect();
			CListMapView.getLocationOverlay(this.view).setData(CListMapView.getLocationData(this.view));
			CListMapView.getMapView().refresh();
			MapController controller = CListMapView.getMapController(this.view);
			// Degrees become integer microdegrees, e.g. a latitude of 39.5 becomes 39500000.
			GeoPoint point = new GeoPoint((int) (location.getLatitude() * 1000000.0D), (int) (location.getLongitude() * 1000000.0D));
			Message message = CListMapView.getHandler(this.view).obtainMessage(1);
			controller.animateTo(point, message);
		}

	}

	@Override
	public final void onReceivePoi(BDLocation location) {}
}
