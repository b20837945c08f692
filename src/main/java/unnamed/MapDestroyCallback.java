/*
 * Tears down the map: stops the view's location client if it has one, then destroys the MapView
 * returned by the static CListMapView.getMapView.
 */
package unnamed;

import com.baidu.mapapi.map.MapView;
import com.brilevio.baoyou.client1893141.view.CListMapView;

public final class MapDestroyCallback implements DestroyCallback {
	private CListMapView mapView;

	public MapDestroyCallback(CListMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void destroy() {
		if (CListMapView.getLocationClient(this.mapView) != null) {
			CListMapView.getLocationClient(this.mapView).stop();
		}

		MapView map = CListMapView.getMapView();
		map.destroy();
	}
}
