/*
 * When executed, forwards a resume to the MapView returned by CListMapView.getMapView.
 */
package unnamed;

import com.baidu.mapapi.map.MapView;
import com.brilevio.baoyou.client1893141.view.CListMapView;

public final class MapResumeCallback implements ActionTask {
	public MapResumeCallback(CListMapView view) {}

	@Override
	public final void execute() {
		MapView mapView = CListMapView.getMapView();
		mapView.onResume();
	}
}
