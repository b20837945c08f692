/*
 * Flips the map view's locating flag for the owning click listener and applies the new state.
 * Turning off stops the location client if started, disables the compass and shows the off icon.
 * Turning on starts the client if needed, prepares location, requests a fix, enables the compass
 * and shows the on icon.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListMapView;

final class MapLocationToggle implements Runnable {
	private MapClickListener owner;

	MapLocationToggle(MapClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		CListMapView mapView = this.owner.mapView;
		boolean locating;
		if (CListMapView.isLocating(this.owner.mapView)) {
			locating = false;
		} else {
			locating = true;
		}

		CListMapView.setLocating(mapView, locating);
		// Re-reads the flag just set, so the branch follows the new state.
		if (!CListMapView.isLocating(this.owner.mapView)) {
			if (CListMapView.getLocationClient(this.owner.mapView).isStarted()) {
				CListMapView.getLocationClient(this.owner.mapView).stop();
			}

			CListMapView.getLocationOverlay(this.owner.mapView).disableCompass();
			CListMapView.getLocationButton(this.owner.mapView).setBackgroundResource(R.drawable.map_icon_location_off);
		} else {
			if (!CListMapView.getLocationClient(this.owner.mapView).isStarted()) {
				CListMapView.getLocationClient(this.owner.mapView).start();
			}

			CListMapView.prepareLocation(this.owner.mapView);
			CListMapView.getLocationClient(this.owner.mapView).requestLocation();
			CListMapView.getLocationOverlay(this.owner.mapView).enableCompass();
			CListMapView.getLocationButton(this.owner.mapView).setBackgroundResource(R.drawable.map_icon_location_on);
		}
	}
}
