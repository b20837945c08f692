/*
 * On a tap, posts a MapLocationToggle to the map view's handler, so the toggle runs from that
 * handler's queue rather than inside the click callback.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.CListMapView;

public final class MapClickListener implements View.OnClickListener 
{
	public MapClickListener(CListMapView mapView)
	{
		this.mapView = mapView;
	}
	
	final CListMapView mapView;
	
	public final void onClick(View v) 
	{
		CListMapView.getHandler(this.mapView).post(new MapLocationToggle(this));
	}
}
