/*
 * Builds the in-app browser and loads the item's URL into a web view that sits inside a frame
 * container. The toolbar starts hidden, with a thin strip and a loading label placed as siblings,
 * and a floating back/menu pair centred on the right. Listener, client and activity-callback
 * classes get at the shared state through the static accessors: the history stack, title, upload
 * callback and drag flags. getMaxBottom gives the drag listeners a lower limit that depends on
 * whether the toolbar is showing. init must run before any accessor is used.
 */
package com.brilevio.baoyou.client1893141.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.InnerWebBackClickListener;
import unnamed.FileChooserResultHandler;
import unnamed.InnerWebChromeClient;
import unnamed.InnerWebDownloadListener;
import unnamed.InnerWebViewClient;
import unnamed.InnerWebViewDragListener;
import unnamed.InnerWebViewForwardListener;
import unnamed.InnerWebViewReloadListener;
import unnamed.InnerWebViewTouchListener;
import unnamed.InnerWebPageTouchListener;
import unnamed.WebViewRefresher;

/**
 * The in-app browser: the item's URL in a web view with a back/forward/reload toolbar and a pair of
 * floating back and menu buttons that can be dragged up and down together.
 */
public class InnerWebView extends RelativeLayout {
	/**
	 * Public fields with no writer in this class; they are left for the listener classes to set
	 * and read directly.
	 */
	public float startX;
	public float currentX;

	private BaseActivity activity = null;
	private ActionItem item = null;
	/**
	 * Created with the view, so it posts to the looper of the thread that constructed the view.
	 */
	private Handler handler = new Handler();
	private Stack history = new Stack();
	private String title = "";
	/**
	 * Holds the upload callback between the chooser request and the activity result; it is set and
	 * read only through the static accessors.
	 */
	private ValueCallback<Uri> uploadCallback = null;
	/**
	 * Drag state for the floating buttons, kept for their touch listeners.
	 */
	private int lastY = 0;
	private boolean touching = false;
	private boolean dragged = false;

	private WebView webView;
	private LinearLayout toolbar;
	private ImageView backButton;
	private ImageView forwardButton;
	private ImageView reloadButton;
	private ImageView floatingBackButton;
	private ImageView floatingMenuButton;
	private TextView loadingView;
	private FrameLayout webContainer;
	private View errorView;

	/**
	 * Creates no children; init must follow before any accessor is used.
	 */
	public InnerWebView(Context context) {
		super(context);
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		// 48 dp in pixels; for example, a density of 3.0 gives 144.
		int buttonSize = (int) (48 * getResources().getDisplayMetrics().density);

		toolbar = new LinearLayout(activity);
		toolbar.setId(R.id.toolbar);
		toolbar.setOrientation(LinearLayout.HORIZONTAL);
		toolbar.setGravity(Gravity.CENTER);
		backButton = addToolButton(R.drawable.button_icon_back, buttonSize);
		forwardButton = addToolButton(R.drawable.button_icon_browserforward_lock, buttonSize);
		reloadButton = addToolButton(R.drawable.button_icon_refresh, buttonSize);
		RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		addView(toolbar, toolbarParams);
		// Starts hidden, so getMaxBottom falls back to the full view height until something shows
		// the toolbar.
		toolbar.setVisibility(View.GONE);

		errorView = new View(activity);
		errorView.setBackgroundColor(getResources().getColor(R.color.listcolor_press));
		// A strip two pixels high, in the list press colour, placed just above the toolbar.
		RelativeLayout.LayoutParams errorParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
		errorParams.addRule(RelativeLayout.ABOVE, R.id.toolbar);
		addView(errorView, errorParams);

		webContainer = new FrameLayout(activity);
		webView = new WebView(activity);
		webContainer.addView(webView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		RelativeLayout.LayoutParams webParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		webParams.addRule(RelativeLayout.ABOVE, R.id.toolbar);
		// The container, not the web view, carries the layout rules; index 0 keeps it under every
		// later child.
		addView(webContainer, 0, webParams);

		loadingView = new TextView(activity);
		loadingView.setText(R.string.loadcontent);
		loadingView.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		loadingParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		addView(loadingView, loadingParams);

		floatingBackButton = new ImageView(activity);
		floatingBackButton.setId(R.id.goback);
		floatingBackButton.setImageResource(R.drawable.button_icon_back);
		RelativeLayout.LayoutParams floatBackParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
		floatBackParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		floatBackParams.addRule(RelativeLayout.CENTER_VERTICAL);
		addView(floatingBackButton, floatBackParams);
		floatingMenuButton = new ImageView(activity);
		floatingMenuButton.setImageResource(R.drawable.button_icon_option);
		RelativeLayout.LayoutParams floatMenuParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
		floatMenuParams.addRule(RelativeLayout.LEFT_OF, R.id.goback);
		floatMenuParams.addRule(RelativeLayout.CENTER_VERTICAL);
		// The same floating arrangement as the article screen, but 48 dp and visible from the
		// start.
		addView(floatingMenuButton, floatMenuParams);

		backButton.setOnClickListener(new InnerWebBackClickListener(this));
		forwardButton.setOnClickListener(new InnerWebViewForwardListener(this));
		reloadButton.setOnClickListener(new InnerWebViewReloadListener(this));
		floatingBackButton.setOnTouchListener(new InnerWebViewDragListener(this));
		floatingMenuButton.setOnTouchListener(new InnerWebViewTouchListener(this, item));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		webView.setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new InnerWebDownloadListener(this));
		webView.setOnTouchListener(new InnerWebPageTouchListener(this, item));

		// Registers resume and activity-result callbacks with the activity; the latter receives
		// results the upload callback may wait on.
		activity.setResumeListener(new WebViewRefresher(this));
		activity.setActivityResultListener(new FileChooserResultHandler(this));

		// Network images wait until the page has finished; the web view client unblocks them.
		webView.getSettings().setBlockNetworkImage(true);
		// The load comes last, so the first request already uses every setting and client
		// configured above.
		webView.loadUrl(item.url);
	}

	private ImageView addToolButton(int imageId, int size) {
		ImageView button = new ImageView(activity);
		button.setImageResource(imageId);
		button.setClickable(true);
		// Zero width with weight 1 gives each of the three buttons an equal share; for example, a
		// 1080-pixel-wide toolbar gives each one 360.
		toolbar.addView(button, new LinearLayout.LayoutParams(0, size, 1));
		return button;
	}

	public static BaseActivity getActivity(InnerWebView view) {
		return view.activity;
	}

	public static WebView getWebView(InnerWebView view) {
		return view.webView;
	}

	public static Handler getHandler(InnerWebView view) {
		return view.handler;
	}

	public static Stack getHistory(InnerWebView view) {
		return view.history;
	}

	public static ImageView getForwardButton(InnerWebView view) {
		return view.forwardButton;
	}

	/**
	 * Returns the title it was given, so a caller can store and use it in one expression.
	 */
	public static String setTitle(InnerWebView view, String title) {
		view.title = title;
		return title;
	}

	public static String getTitle(InnerWebView view) {
		return view.title;
	}

	public static String getUrl(InnerWebView view) {
		return view.webView.getUrl();
	}

	public static ValueCallback<Uri> getUploadCallback(InnerWebView view) {
		return view.uploadCallback;
	}

	public static void setUploadCallback(InnerWebView view, ValueCallback<Uri> callback) {
		view.uploadCallback = callback;
	}

	public static void setLastY(InnerWebView view, int y) {
		view.lastY = y;
	}

	public static int getLastY(InnerWebView view) {
		return view.lastY;
	}

	public static void setTouching(InnerWebView view, boolean touching) {
		view.touching = touching;
	}

	public static boolean isTouching(InnerWebView view) {
		return view.touching;
	}

	public static void setDragged(InnerWebView view, boolean dragged) {
		view.dragged = dragged;
	}

	public static boolean isDragged(InnerWebView view) {
		return view.dragged;
	}

	/**
	 * The floating buttons are kept above the toolbar when it shows, else inside the view.
	 */
	public static int getMaxBottom(InnerWebView view) {
		// For example, with a view 1600 pixels high and a visible 144-pixel toolbar at the bottom,
		// the limit is 1456; with the toolbar gone it is 1600.
		if (view.toolbar.getVisibility() == View.VISIBLE)
			return view.toolbar.getTop();
		return view.getHeight();
	}

	public static ImageView getFloatingBackButton(InnerWebView view) {
		return view.floatingBackButton;
	}

	public static ImageView getFloatingMenuButton(InnerWebView view) {
		return view.floatingMenuButton;
	}

	public static LinearLayout getToolbar(InnerWebView view) {
		return view.toolbar;
	}

	public static TextView getLoadingView(InnerWebView view) {
		return view.loadingView;
	}

	public static FrameLayout getWebContainer(InnerWebView view) {
		return view.webContainer;
	}

	public static View getErrorView(InnerWebView view) {
		return view.errorView;
	}
}
