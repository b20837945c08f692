/*
 * Feeds a saved Bundle back into the map view that CListMapView.getMapView() returns statically,
 * through onRestoreInstanceState.
 */
package unnamed;

import android.os.Bundle;

import com.brilevio.baoyou.client1893141.view.CListMapView;

public class MapViewRestorer {

	public MapViewRestorer(CListMapView view) {

	}

	public void restoreMapState(Bundle state) {

		CListMapView.getMapView().onRestoreInstanceState(state);
	}

}
