package com.brilevio.baoyou.client1893141;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.brilevio.baoyou.client1893141.component.ModulePageLayout;
import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import unnamed.ApiHelper;
import unnamed.BitmapUtil;
import unnamed.CustomWebChromeClient;
import unnamed.DownloadStartListener;
import unnamed.ExitClickListener;
import unnamed.FadeOutRunnable;
import unnamed.FocusTouchListener;
import unnamed.ImageLoader;
import unnamed.LocationUpdateListener;
import unnamed.MainExitDialogListener;
import unnamed.MainWebViewClient;
import unnamed.OverlayTouchListener;
import unnamed.PreferenceStore;
import unnamed.PushStartupTask;
import unnamed.StartUpLoader;
import unnamed.ZidListInfo;

/**
 * The launcher: shows the splash, runs StartUpLoader on a worker thread and holds what it loads.
 * The helper classes reach the views and the loaded data through the static accessors below.
 */
public class main extends Activity {
	public static boolean loggedIn = false;
	// The socket push token that PushStartupTask binds; empty until the push service has one.
	public static String tsid = "";
	private static boolean contentLoaded = false;

	public ImageLoader imageLoader;
	private Handler handler;
	private PreferenceStore preferences;
	private ZidListInfo zidList;
	private boolean loading = false;
	private ArrayList<HashMap<String, Object>> itemList = new ArrayList<HashMap<String, Object>>();
	private ArrayList footerItems = new ArrayList();
	// Released by IconLoadTask, or by StartUpLoader when no advert is due.
	private CountDownLatch advLatch = new CountDownLatch(1);
	private boolean iconLoaded = false;
	private StartUpLoader loader;
	private Location location;
	private LocationManager locationManager;
	private LocationUpdateListener locationListener;

	private View splashView;
	private Runnable hideSplashRunnable;
	private WebView webView;
	private ModulePageLayout moduleLayout;
	private ListView listView;
	private GridView gridView;
	private GridView footerGrid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		if (getString(R.string.AnalyticsType).equals("2")) {
			ApiHelper.trackActivityCreate(this);
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		handler = new Handler();
		imageLoader = new ImageLoader(this);

		splashView = findViewById(R.id.advlayout);
		splashView.setOnTouchListener(new OverlayTouchListener(this));
		hideSplashRunnable = new FadeOutRunnable(this);

		webView = (WebView) findViewById(R.id.mainwebview);
		webView.getSettings().setJavaScriptEnabled(true);
		// Network images stay blocked until MainWebViewClient sees the page finished.
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setWebChromeClient(new CustomWebChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadStartListener(this));
		webView.setOnTouchListener(new FocusTouchListener(this));

		moduleLayout = (ModulePageLayout) findViewById(R.id.modulelayout);
		listView = (ListView) findViewById(R.id.mainlist);
		gridView = (GridView) findViewById(R.id.maingrid);
		footerGrid = (GridView) findViewById(R.id.footergrid);

		loader = new StartUpLoader(this);

		// A location fix only refines LatLon; loading does not wait for it.
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locationListener = new LocationUpdateListener(this);
		try {
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 0, locationListener);
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 0, locationListener);
		} catch (Exception e) {
			e.printStackTrace();
		}

		ApiHelper.printDebug("loadContent Start 1");
		setLoading(this, true);
		new Thread(loader).start();
	}

	/**
	 * main is brought back with CLEAR_TOP|SINGLE_TOP; with "RELOAD" the start loader runs again on
	 * the new intent.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false) && !loading) {
			ApiHelper.printDebug("loadContent Start 2");
			advLatch = new CountDownLatch(1);
			iconLoaded = false;
			setLoading(this, true);
			new Thread(loader).start();
		}
	}

	/**
	 * Request 1 is the login or register screen opened from the first-run prompt.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			loggedIn = true;
			onLoginSuccess(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			ApiHelper.trackActivityResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			ApiHelper.trackActivityPause(this);
		}
	}

	@Override
	protected void onDestroy() {
		locationManager.removeUpdates(locationListener);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this)
			.setIcon(R.drawable.icon32x32)
			.setTitle(R.string.prompt)
			.setMessage(R.string.warnstring5)
			.setPositiveButton(R.string.ensure, new MainExitDialogListener(this))
			.setNegativeButton(R.string.cancel, new ExitClickListener(this))
			.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The module list's actions: the footer grid's cells. ContentDisplayer appends the option
	 * cell to this same list.
	 */
	public void setActionItems(ArrayList items) {
		footerItems = items;
	}

	public static Handler getHandler(main activity) {
		return activity.handler;
	}

	// The "login" preferences, set by StartUpLoader.
	public static PreferenceStore getPreferences(main activity) {
		return activity.preferences;
	}

	public static void setPreferences(main activity, PreferenceStore preferences) {
		activity.preferences = preferences;
	}

	// The package preferences that the settings screen, the services and the receivers read.
	public static PreferenceStore getPrefs() {
		return new PreferenceStore(MyApplication.instance.getSharedPreferences(
				"com.brilevio.baoyou.client1893141_preferences", Context.MODE_PRIVATE));
	}

	/**
	 * After a login is known: binds the push token and starts the push service for PushType, off
	 * the UI thread.
	 */
	public static void onLoginSuccess(Context context) {
		loadTsid();
		new Thread(new PushStartupTask(context)).start();
	}

	/** The socket push token names this device to the push server: made once and kept as TSID. */
	public static void loadTsid() {
		if (tsid == null || tsid.equals("")) {
			String saved = getPrefs().getString("TSID");
			tsid = saved.equals("") ? UUID.randomUUID().toString().replace("-", "") : saved;
		}
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(100);
		for (ActivityManager.RunningServiceInfo service : services) {
			if (service.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * MD5 of the app's signing certificate followed by the login string; without a readable
	 * certificate only the login string is hashed.
	 */
	public static String getSoftSign(main activity, String login) {
		String certificate = "";
		try {
			Signature[] signatures = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
					PackageManager.GET_SIGNATURES).signatures;
			if (signatures != null && signatures.length > 0) {
				certificate = signatures[0].toCharsString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return BitmapUtil.md5(certificate + login);
	}

	public static ZidListInfo getZidList(main activity) {
		return activity.zidList;
	}

	public static void setZidList(main activity, ZidListInfo zidList) {
		activity.zidList = zidList;
	}

	public static boolean isLoading(main activity) {
		return activity.loading;
	}

	public static void setLoading(main activity, boolean loading) {
		activity.loading = loading;
	}

	public static void setContentLoaded(boolean loaded) {
		contentLoaded = loaded;
	}

	public static ArrayList<HashMap<String, Object>> getItemList(main activity) {
		return activity.itemList;
	}

	public static ArrayList getFooterItems(main activity) {
		return activity.footerItems;
	}

	public static CountDownLatch getAdvLatch(main activity) {
		return activity.advLatch;
	}

	public static void setIconLoaded(main activity, boolean loaded) {
		activity.iconLoaded = loaded;
	}

	// The advert is shown only when its image arrived.
	public static boolean shouldShowAdv(main activity) {
		return activity.iconLoaded;
	}

	// The advert overlay that holds advImg.
	public static View getSplashView(main activity) {
		return activity.splashView;
	}

	public static Runnable getHideSplashRunnable(main activity) {
		return activity.hideSplashRunnable;
	}

	public static WebView getWebView(main activity) {
		return activity.webView;
	}

	public static ModulePageLayout getModuleLayout(main activity) {
		return activity.moduleLayout;
	}

	public static ListView getListView(main activity) {
		return activity.listView;
	}

	public static GridView getGridView(main activity) {
		return activity.gridView;
	}

	public static GridView getFooterGrid(main activity) {
		return activity.footerGrid;
	}

	public static Runnable getLoadContentRunnable(main activity) {
		return activity.loader;
	}

	public static Location getLocation(main activity) {
		return activity.location;
	}

	public static void setLocation(main activity, Location location) {
		activity.location = location;
	}

	public static LocationManager getLocationManager(main activity) {
		return activity.locationManager;
	}
}
