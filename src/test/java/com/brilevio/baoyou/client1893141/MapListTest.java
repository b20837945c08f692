/*
 * Opens the map list from the sixth main-menu cell and checks how its entries become markers on a
 * map view reached through static accessors of CListMapView. Tapping a marker shows a popup with
 * its name, and tapping elsewhere hides it. A second tap on the same marker opens MapCardActivity,
 * whose phone row starts a dial intent. One test blanks an entry's latitude before the activity
 * starts. Another toggles locating with the location button and drives the activity's lifecycle to
 * see that the location client stops.
 */
package com.brilevio.baoyou.client1893141;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.brilevio.baoyou.client1893141.view.CListMapView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import unnamed.ActionEntry;
import unnamed.ListInfo;
import unnamed.MapItemOverlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The map list (layout 10 with showMap "1") opened from the main menu, its markers and popup, the
 * map card, and locating.
 */
public class MapListTest extends AppTestBase
{
	@Test
	public void markerSecondTapOpensMapCard()
	{
		BaseActivity activity = openMenuCell(5);
		CListMapView view = (CListMapView) activity.mainView.getChildAt(0);
		MapItemOverlay overlay = CListMapView.getItemOverlay(view);
		MapView map = CListMapView.getMapView();
		// the first page of the map list has five entries
		assertEquals(5, overlay.size());
		assertEquals(new GeoPoint(39910000, 116410000), map.getMapCenter());
		assertEquals(14, map.getZoomLevel());

		GeoPoint second = overlay.getItem(1).getPoint();
		assertTrue(map.tap(second));
		assertEquals(View.VISIBLE, CListMapView.getPopView().getVisibility());
		assertEquals(Arrays.asList("Place 2"), texts(CListMapView.getPopView()));
		map.tap(new GeoPoint(0, 0));
		assertEquals(View.GONE, CListMapView.getPopView().getVisibility());

		// The first of these taps reopens the popup and the second opens the card, while a single
		// tap earlier only showed the popup.
		map.tap(second);
		map.tap(second);
		MapCardActivity card = open(nextStarted());
		settle(300);
		assertTrue(screen(card).containsAll(Arrays.asList("Place 2", "Bus 22", "2 Garden Road", "01012345602")));
		card.findViewById(R.id.layout_phone).performClick();
		Intent dial = nextStarted();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:01012345602", dial.getDataString());
	}

	@Test
	public void markerAfterAnItemWithoutCoordinatesOpensItsOwnItem()
	{
		main menu = launch();
		android.widget.GridView grid = main.getGridView(menu);
		grid.performItemClick(grid.getChildAt(5), 5, 5);
		Intent started = waitStarted();
		// the second entry comes without a latitude: it gets no marker
		ListInfo info = (ListInfo) started.getSerializableExtra("ListInfo");
		((ActionEntry) info.entries.get(1)).extra.mapItem.latitude = "";
		BaseActivity activity = open(started.putExtra("ListInfo", info));
		settle(300);
		MapItemOverlay overlay = CListMapView.getItemOverlay((CListMapView) activity.mainView.getChildAt(0));
		assertEquals(4, overlay.size());
		GeoPoint third = overlay.getItem(1).getPoint();
		MapView map = CListMapView.getMapView();
		map.tap(third);
		assertEquals(Arrays.asList("Place 3"), texts(CListMapView.getPopView()));
		map.tap(third);
		MapCardActivity card = open(nextStarted());
		settle(300);
		assertTrue(screen(card).containsAll(Arrays.asList("Place 3", "Bus 33")));
	}

	@Test
	public void locationFixMovesTheCentreAndHooksReachTheMap()
	{
		main menu = launch();
		android.widget.GridView grid = main.getGridView(menu);
		grid.performItemClick(grid.getChildAt(5), 5, 5);
		// The activity is built through a controller, unlike in the other tests, so that pause,
		// state saving, resume and destroy can be driven by hand.
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, waitStarted()).setup();
		BaseActivity activity = controller.get();
		settle(300);
		CListMapView view = (CListMapView) activity.mainView.getChildAt(0);
		MapView map = CListMapView.getMapView();

		CListMapView.getLocationButton(view).performClick();
		settle(100);
		LocationClient client = CListMapView.getLocationClient(view);
		assertTrue(client.isStarted());
		LocationClient.setLocation(new BDLocation(31.23, 121.47, 10f, 0f));
		settle(100);
		// A fix at 31.23, 121.47 degrees becomes the centre 31230000, 121470000, because GeoPoint
		// counts millionths of a degree.
		assertEquals(new GeoPoint(31230000, 121470000), map.getMapCenter());

		Bundle state = new Bundle();
		controller.pause().saveInstanceState(state);
		// The saved state keeps the centre's latitude under "MapView.latitudeE6", so the located
		// centre is what a restored map would start from.
		assertEquals(31230000, state.getInt("MapView.latitudeE6"));
		controller.resume();

		CListMapView.getLocationButton(view).performClick();
		settle(100);
		// The second click turns locating off, so the later fix at 30.0, 120.0 must leave the
		// centre where the first fix put it.
		assertFalse(client.isStarted());
		LocationClient.setLocation(new BDLocation(30.0, 120.0, 10f, 0f));
		settle(100);
		assertEquals(new GeoPoint(31230000, 121470000), map.getMapCenter());

		CListMapView.getLocationButton(view).performClick();
		settle(100);
		// Locating is switched on again so that the destroy step, and not the button, is what has
		// to stop the client.
		controller.pause().stop().destroy();
		assertFalse(client.isStarted());
	}
}
