/*
 * Hosts a map with entry markers, a marker popup and a locate button, and exposes its parts
 * through static accessors so the callback classes can drive them. init creates the map and its
 * controller and puts the location button at the bottom left. It then builds the location client,
 * its data holder and the my-location overlay, and gives the activity pause, resume, save, restore
 * and destroy hooks bound to this view. Map setup is posted to the handler as MapSetupTask, so it
 * runs only after init returns. Because mapView and popView are static, a later init replaces the
 * map every accessor returns.
 */
package com.brilevio.baoyou.client1893141.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;

import java.util.ArrayList;

import unnamed.ListInfo;
import unnamed.MapClickListener;
import unnamed.MapDestroyCallback;
import unnamed.MapItemOverlay;
import unnamed.MapLocationListener;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MapSetupTask;
import unnamed.MapViewPauser;
import unnamed.MapViewRestorer;

/**
 * The map list of a channel (layout 10 when showMap is "1"): a marker for each entry, a popup with
 * the tapped entry's name, and a button that turns locating on and off.
 */
public class CListMapView extends RelativeLayout {
	// 地图及其弹出框只有一份，供各回调共用
	private static MapView mapView = null;
	/**
	 * Null until setPopView stores one; shared by every instance like mapView.
	 */
	private static View popView = null;

	private BaseActivity activity = null;
	private ListInfo pageData = null;
	private Handler handler = new Handler();
	private MapController mapController = null;
	/**
	 * Null until a callback installs one with setItemOverlay.
	 */
	private MapItemOverlay itemOverlay = null;
	/**
	 * Never reassigned here; callers add items to this list through getOverlayItems.
	 */
	private ArrayList overlayItems = new ArrayList();
	private LocationClient locationClient = null;
	private LocationData locationData = null;
	private MyLocationOverlay locationOverlay = null;
	private ImageView locationButton = null;
	/**
	 * Starts false to match the button's initial off image; callbacks flip it through setLocating.
	 */
	private boolean locating = false;
	/**
	 * Guards prepareLocation so the location overlay is added to the map at most once for each
	 * instance.
	 */
	private boolean locationShown = false;
	/**
	 * -1 means no marker is selected.
	 */
	private int selectedIndex = -1;

	public CListMapView(Context context) {
		super(context);
	}

	// 绑定所在的Activity及列表数据，地图在布局之后设置
	public void init(BaseActivity activity, ListInfo info) {
		this.activity = activity;
		this.pageData = info;

		// Overwrites the static map on each init, so the accessors serve the most recently created
		// map.
		mapView = new MapView(activity);
		addView(mapView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mapController = mapView.getController();

		locationButton = new ImageView(activity);
		// The button starts with its off image, in line with locating being false.
		locationButton.setBackgroundResource(R.drawable.map_icon_location_off);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		addView(locationButton, params);
		// The click listener receives this view, so it can reach the locating state through the
		// static accessors.
		locationButton.setOnClickListener(new MapClickListener(this));

		// The client is created and given its listener here but not started; init makes no start
		// call.
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new MapLocationListener(this));
		locationData = new LocationData();
		// Built now, but it joins the map's overlays only when prepareLocation first runs.
		locationOverlay = new MyLocationOverlay(mapView);

		activity.setPauseListener(new MapViewPauser(this));
		activity.setResumeListener(new MapResumeCallback(this));
		activity.setSaveStateListener(new MapSaveStateCallback(this));
		activity.setRestoreStateListener(new MapViewRestorer(this));
		activity.setDestroyListener(new MapDestroyCallback(this));
		activity.showListInfo(info);

		// Posting defers MapSetupTask until the current message finishes, so the map has already
		// been added to this layout when it runs.
		handler.post(new MapSetupTask(this));
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopView() {
		return popView;
	}

	public static void setPopView(View view) {
		popView = view;
	}

	public static BaseActivity getActivity(CListMapView view) {
		return view.activity;
	}

	public static Handler getHandler(CListMapView view) {
		return view.handler;
	}

	public static ListInfo getPageData(CListMapView view) {
		return view.pageData;
	}

	public static MapController getMapController(CListMapView view) {
		return view.mapController;
	}

	public static MapItemOverlay getItemOverlay(CListMapView view) {
		return view.itemOverlay;
	}

	public static void setItemOverlay(CListMapView view, MapItemOverlay overlay) {
		view.itemOverlay = overlay;
	}

	public static ArrayList getOverlayItems(CListMapView view) {
		return view.overlayItems;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	public static LocationData getLocationData(CListMapView view) {
		return view.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	public static ImageView getLocationButton(CListMapView view) {
		return view.locationButton;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}

	// 第一次定位前把位置图层加到地图上
	public static void prepareLocation(CListMapView view) {
		if (!view.locationShown) {
			// Adds to the static mapView, so the overlay goes onto the most recently created map.
			mapView.getOverlays().add(view.locationOverlay);
			view.locationShown = true;
		}
	}

	public static int getSelectedIndex(CListMapView view) {
		return view.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView view, int index) {
		view.selectedIndex = index;
	}
}
