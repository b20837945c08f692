/*
 * Sets up the map for the current page. It centres the map on the first entry's coordinates at
 * zoom 14 and adds an item overlay built from all entries with one shared marker drawable. It then
 * adds a hidden popup view to the map. The map view and the popup are reached through static
 * accessors on CListMapView.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListMapView;

public final class MapSetupTask implements Runnable
{
	private CListMapView mapView;
	
	public MapSetupTask(CListMapView mapView)
	{
		this.mapView = mapView;
	}
	
	public final void run()
	{
		// Coordinates arrive as strings in degrees and are scaled to integer millionths of a
		// degree, truncated toward zero; for example, "30.5" becomes 30500000. The first entry
		// must exist and hold parseable numbers, otherwise this throws.
		GeoPoint geoPointCurrentPlace = new GeoPoint((int)(Double.parseDouble(((ActionEntry)CListMapView.getPageData(this.mapView).entries.get(0)).extra.mapItem.latitude)*1E6), 
			(int)(Double.parseDouble(((ActionEntry)CListMapView.getPageData(this.mapView).entries.get(0)).extra.mapItem.longitude)*1E6));			
		CListMapView.getMapController(mapView).setZoom(14);
		CListMapView.getMapController(mapView).setCenter(geoPointCurrentPlace);
		CListMapView.getMapController(mapView).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);
		Drawable marker = this.mapView.getResources().getDrawable(R.drawable.map_mark);			
		// The bounds are set to the marker's intrinsic size so that it draws at its natural size.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
		CListMapView.setItemOverlay(mapView, new MapItemOverlay(this.mapView, marker, CListMapView.getPageData(this.mapView).entries, CListMapView.getMapView()));
		// The overlay is added to the map before its items are added, and refresh then redraws the
		// map.
		CListMapView.getMapView().getOverlays().add(CListMapView.getItemOverlay(this.mapView));
		CListMapView.getItemOverlay(mapView).addItem(CListMapView.getOverlayItems(this.mapView));
		CListMapView.getMapView().refresh();
		LayoutInflater inflater = CListMapView.getActivity(this.mapView).getLayoutInflater();
		CListMapView.setPopView(inflater.inflate(R.layout.map_popview, null));
		MapView.LayoutParams layoutParam = new MapView.LayoutParams(
		MapView.LayoutParams.WRAP_CONTENT,
		MapView.LayoutParams.WRAP_CONTENT,
		null, 0);
		// The popup is added with WRAP_CONTENT and no geo position and is then hidden, so it stays
		// in the map until other code shows it and positions it.
		CListMapView.getMapView().addView(CListMapView.getPopView(), layoutParam);
		CListMapView.getPopView().setVisibility(View.GONE);
	}	
}
