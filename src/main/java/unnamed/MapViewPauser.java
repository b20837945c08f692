/*
 * Pauses the map view that CListMapView.getMapView() returns statically.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CListMapView;

public class MapViewPauser {

	public MapViewPauser(CListMapView view) {

	}

	public void pauseMap() {

		CListMapView.getMapView().onPause();
	}

}
