/*
 * Saves the instance state of the MapView returned by CListMapView.getMapView into the given
 * bundle.
 */
package unnamed;

import android.os.Bundle;

import com.baidu.mapapi.map.MapView;
import com.brilevio.baoyou.client1893141.view.CListMapView;

public final class MapSaveStateCallback implements ArgumentsSaver {
	public MapSaveStateCallback(CListMapView view) {}

	@Override
	public final void saveArguments(Bundle state) {
		MapView mapView = CListMapView.getMapView();
		mapView.onSaveInstanceState(state);
	}
}
