package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.brilevio.baoyou.client1893141.MapCardActivity;
import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListMapView;

import java.util.ArrayList;

/**
 * Markers for map items. Tapping a marker shows a popup, and tapping the same marker again opens
 * its action.
 */
public final class MapItemOverlay extends ItemizedOverlay {
	private TextView titleView;
	private CListMapView view;
	private ArrayList items;
	private GeoPoint[] points;

	public MapItemOverlay(CListMapView view, Drawable marker, ArrayList items,
			MapView mapView) {
		super(marker, mapView);
		this.view = view;
		this.items = items;
		// One slot per item. An item with an empty latitude or longitude leaves a null slot and
		// adds no overlay item, so onTap finds a marker's item by counting the filled slots.
		this.points = new GeoPoint[items.size()];
		int index = 0;

		while (true) {
			int count = this.points.length;
			if (index >= count) {
				return;
			}

			String latitude = ((ActionEntry) items.get(index)).extra.mapItem.latitude;
			if (!latitude.equals("")) {
				String longitude = ((ActionEntry) items.get(index)).extra.mapItem.longitude;
				if (!longitude.equals("")) {
					GeoPoint[] points = this.points;
					// Decimal degrees are scaled by 1e6, e.g. "121.47" becomes 121470000. A
					// non-numeric string throws NumberFormatException from the constructor.
					GeoPoint point = new GeoPoint((int) (Double.parseDouble(((ActionEntry) items.get(index)).extra.mapItem.latitude) * 1000000.0D),
							(int) (Double.parseDouble(((ActionEntry) items.get(index)).extra.mapItem.longitude) * 1000000.0D));
					points[index] = point;
					// Overlay items are appended to the view's list, which this constructor never
					// clears.
					ArrayList overlayItems = CListMapView.getOverlayItems(this.view);
					OverlayItem overlayItem = new OverlayItem(this.points[index], "", "");
					overlayItems.add(overlayItem);
				}
			}

			++index;
		}
	}

	@Override
	protected final boolean onTap(int index) {
		// The overlay holds markers only for items with both coordinates: the item of marker index
		// is the one at the index-th filled slot of points.
		int item = -1;
		for (int filled = -1; filled < index;) {
			if (this.points[++item] != null) {
				++filled;
			}
		}
		// Only a second tap on the already selected marker opens content.
		if (CListMapView.getSelectedIndex(this.view) == index) {
			// second tap on the selected marker opens its content
			ActionEntry group = (ActionEntry) this.items.get(item);
			// With no actions, the selection stays and the tap is still reported as handled.
			if (group.actions != null && group.actions.size() > 0) {
				// The first action marked isDefault wins. Otherwise the first action is used.
				ActionItem target = (ActionItem) group.actions.get(0);
				int actionIndex = 0;

				while (true) {
					int actionCount = group.actions.size();
					if (actionIndex >= actionCount) {
						break;
					}

					if (((ActionItem) group.actions.get(actionIndex)).isDefault) {
						target = (ActionItem) group.actions.get(actionIndex);
						break;
					}

					++actionIndex;
				}

				if (target != null) {
					// Clearing the selection makes the next tap show the popup again.
					CListMapView.setSelectedIndex(this.view, -1);
					int type = target.type;
					if (type == 16) {
						Intent intent = new Intent(CListMapView.getActivity(this.view), MapCardActivity.class);
						intent.putExtra("isExtends", true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						bundle.putSerializable("mapitem", group.extra.mapItem);
						intent.putExtras(bundle);
						CListMapView.getActivity(this.view).startActivity(intent);
					} else {
						Context context = CListMapView.getActivity(this.view);
						ActionLauncher.launch(context, target, null);
					}
				}

				return true;
			}
		} else {
			GeoPoint point = ((OverlayItem) CListMapView.getOverlayItems(this.view).get(index)).getPoint();
			// The popup is anchored at the tapped marker's point.
			CListMapView.getMapView().updateViewLayout(CListMapView.getPopView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));
			CListMapView.getPopView().setVisibility(View.VISIBLE);
			this.titleView = (TextView) CListMapView.getPopView().findViewById(R.id.title);
			String name = ((ActionEntry) this.items.get(item)).extra.mapItem.name;
			this.titleView.setText(name);
			CListMapView.setSelectedIndex(this.view, index);
		}

		return true;
	}

	@Override
	public final boolean onTap(GeoPoint point, MapView mapView) {
		CListMapView.getPopView().setVisibility(View.GONE);
		return super.onTap(point, mapView);
	}
}
