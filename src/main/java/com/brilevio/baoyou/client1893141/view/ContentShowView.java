/*
 * Builds the article screen and holds the state that the separate listener, callback and loader
 * classes read and change through its static accessors, each of which takes the view as its first
 * argument. init must run first, because until then the activity, item and all child views are
 * null. Article HTML accumulates in a builder: each fetched page is stored as the current page
 * info, then showWebView appends its HTML and runs a data load. getHtmlContent wraps the
 * accumulated text in a page styled from the "htmlshow" preferences. A missing first page is
 * fetched by the loader on a new thread, behind a progress dialog.
 */
package com.brilevio.baoyou.client1893141.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;

import java.util.ArrayList;
import java.util.Stack;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.BackButtonClickListener;
import unnamed.CloseOptionsMenuListener;
import unnamed.ContentActionClickListener;
import unnamed.ContentChromeClient;
import unnamed.ContentDownloadListener;
import unnamed.ContentDragTouchListener;
import unnamed.ContentItemClickListener;
import unnamed.ContentMenuHandler;
import unnamed.ContentRefreshCallback;
import unnamed.ContentReloadCallback;
import unnamed.ContentSlideTouchListener;
import unnamed.ContentToggleClickListener;
import unnamed.ContentTouchListener;
import unnamed.ContentWebViewClient;
import unnamed.DialogShowTask;
import unnamed.HtmlPageInfo;
import unnamed.LoadDataRunnable;
import unnamed.LoadHtmlRunnable;
import unnamed.OpenInBrowserMenuListener;
import unnamed.ContentShareClickListener;
import unnamed.TextSizeMenuListener;
import unnamed.ToggleImageMenuListener;
import unnamed.ToggleNightModeMenuListener;
import unnamed.ToggleOptimizeMenuListener;

/**
 * An HTML article from /content/Show in a web view. A title bar on top, a toolbar at the bottom
 * (back, forward, share, bar and mode toggles) and a pair of floating buttons that replace the
 * toolbar in floating mode. Text size, night mode and optimize mode come from the "htmlshow"
 * preferences and are set from the options menu.
 */
public class ContentShowView extends RelativeLayout {
	/**
	 * Public and set by init to a LoadHtmlRunnable; init starts it on a new thread only when no
	 * page info was passed in.
	 */
	public Runnable loader = null;

	private BaseActivity activity = null;
	private ActionItem item = null;
	private HtmlPageInfo htmlPageInfo = null;
	/**
	 * Grows by one page's HTML on each showWebView call; setHtmlBuilder swaps in a different
	 * builder, and getContentText reads it raw.
	 */
	private StringBuilder htmlBuilder = new StringBuilder();
	/**
	 * Stores the page number that reload sets; init sets it to 1 before starting the loader.
	 */
	private int loadType = 1;
	private boolean loading = false;
	private boolean nightMode = false;
	private String navValue = "";
	private String refreshFlag = "";
	private String optimizeFlag = "0";
	private boolean urlFlag = false;
	/**
	 * Raw collections shared with the listener classes through getHistoryList and getHistoryStack;
	 * goBack is the only method here that changes the stack.
	 */
	private ArrayList historyList = new ArrayList();
	private Stack historyStack = new Stack();
	private ProgressDialog loadingDialog = null;
	private AlertDialog textSizeDialog = null;
	private Menu menu = null;

	/**
	 * Drag and swipe state for the floating buttons, written and read by their touch listeners
	 * through the static setters and getters below.
	 */
	private int dragStartY = 0;
	private boolean dragging = false;
	private boolean moved = false;
	private float startX = 0;
	private float currentX = 0;

	private WebView webView;
	private LinearLayout headerBar;
	private TextView titleView;
	private LinearLayout footerBar;
	private LinearLayout toolBar;
	private ImageView forwardButton;
	private ImageView floatBackButton;
	private ImageView floatMenuButton;

	/**
	 * Builds no children; init must be called before any accessor, since most of them dereference
	 * fields that stay null until then.
	 */
	public ContentShowView(Context context) {
		super(context);
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void init(BaseActivity activity, ActionItem item, HtmlPageInfo info) {
		this.activity = activity;
		this.item = item;
		this.loader = new LoadHtmlRunnable(this);
		// Must follow the activity assignment, because getPrefs reads the "htmlshow" preferences
		// through the activity.
		this.nightMode = getPrefs(this).getBoolean("NightMode", false);
		// Converts 44 dp to pixels; for example, a density of 2.0 gives 88 and a density of 1.5
		// gives 66, cast down to an int.
		int buttonSize = (int) (44 * getResources().getDisplayMetrics().density);

		headerBar = new LinearLayout(activity);
		// The ids given to the header, footer and tool bar are what the RelativeLayout rules below
		// refer to when placing their siblings.
		headerBar.setId(R.id.title);
		headerBar.setOrientation(LinearLayout.VERTICAL);
		titleView = new TextView(activity);
		titleView.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
		headerBar.addView(titleView);
		RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		headerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		addView(headerBar, headerParams);

		footerBar = new LinearLayout(activity);
		footerBar.setId(R.id.toolbar);
		footerBar.setOrientation(LinearLayout.HORIZONTAL);
		ImageView backButton = addButton(footerBar, R.drawable.button_icon_back, buttonSize);
		// Kept as a field and exposed through getForwardButton, so other classes can change its
		// icon; it starts with the lock image.
		forwardButton = addButton(footerBar, R.drawable.button_icon_browserforward_lock, buttonSize);
		ImageView shareButton = addButton(footerBar, R.drawable.button_icon_share, buttonSize);
		RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		footerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		addView(footerBar, footerParams);

		toolBar = new LinearLayout(activity);
		toolBar.setId(R.id.menu);
		toolBar.setOrientation(LinearLayout.HORIZONTAL);
		toolBar.setGravity(Gravity.RIGHT);
		ImageView actionButton = addButton(toolBar, R.drawable.button_icon_option, buttonSize);
		ImageView toggleButton = addButton(toolBar, R.drawable.button_icon_home, buttonSize);
		RelativeLayout.LayoutParams toolParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The tool bar sits directly above the footer, so the two stack at the bottom, with the
		// tool bar's buttons pushed to the right.
		toolParams.addRule(RelativeLayout.ABOVE, R.id.toolbar);
		addView(toolBar, toolParams);

		webView = new WebView(activity);
		RelativeLayout.LayoutParams webParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		webParams.addRule(RelativeLayout.BELOW, R.id.title);
		// The web view fills the space between the title bar and the tool bar.
		webParams.addRule(RelativeLayout.ABOVE, R.id.menu);
		// Inserted at index 0, so the bars and floating buttons added as later children are drawn
		// on top of it.
		addView(webView, 0, webParams);

		floatBackButton = new ImageView(activity);
		floatBackButton.setId(R.id.goback);
		floatBackButton.setImageResource(R.drawable.button_icon_back);
		RelativeLayout.LayoutParams floatBackParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
		floatBackParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// The floating back button hugs the right edge at mid-height, and the menu button sits
		// just left of it.
		floatBackParams.addRule(RelativeLayout.CENTER_VERTICAL);
		addView(floatBackButton, floatBackParams);
		floatMenuButton = new ImageView(activity);
		floatMenuButton.setImageResource(R.drawable.button_icon_option);
		RelativeLayout.LayoutParams floatMenuParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
		floatMenuParams.addRule(RelativeLayout.LEFT_OF, R.id.goback);
		floatMenuParams.addRule(RelativeLayout.CENTER_VERTICAL);
		addView(floatMenuButton, floatMenuParams);
		// Both floating buttons stay hidden until toggleMode hides the bars and shows them
		// instead.
		floatBackButton.setVisibility(View.GONE);
		floatMenuButton.setVisibility(View.GONE);

		backButton.setOnClickListener(new BackButtonClickListener(this));
		shareButton.setOnClickListener(new ContentShareClickListener(this, item, info));
		actionButton.setOnClickListener(new ContentActionClickListener(this));
		toggleButton.setOnClickListener(new ContentToggleClickListener(this));
		floatBackButton.setOnTouchListener(new ContentDragTouchListener(this));
		floatMenuButton.setOnTouchListener(new ContentSlideTouchListener(this, item));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(false);
		// A plain WebChromeClient is handed to ContentChromeClient.
		webView.setWebChromeClient(new ContentChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new ContentDownloadListener(this));
		webView.setOnTouchListener(new ContentTouchListener(this, item));

		// Registers this view's callbacks with the activity for refresh and for the options menu.
		activity.setRefreshListener(new ContentRefreshCallback(this));
		activity.setOptionsMenuListener(new ContentMenuHandler(this));

		loadingDialog = PageViews.newLoadingDialog(activity);

		// A page the load task already fetched is shown at once; otherwise the loader fetches page 1.
		if (info != null) {
			htmlPageInfo = info;
			showWebView(this);
		} else {
			loadingDialog.show();
			// The page number is stored before the thread starts, so it is in place when the
			// loader first runs.
			reload(this, 1);
			new Thread(loader).start();
		}
	}

	/**
	 * Each call appends a clickable square button to the given bar, so the footer's buttons run
	 * back, forward, share in call order.
	 */
	private ImageView addButton(LinearLayout bar, int imageId, int size) {
		ImageView button = new ImageView(activity);
		button.setImageResource(imageId);
		button.setClickable(true);
		bar.addView(button, new LinearLayout.LayoutParams(size, size));
		return button;
	}

	/**
	 * Steps back one page: the current entry leaves the history and the web view goes back.
	 */
	public void goBack() {
		// The pop is guarded because Stack.pop throws EmptyStackException on an empty stack.
		if (historyStack.size() > 0)
			historyStack.pop();
		// When the web view has no back entry, a LoadDataRunnable runs synchronously on the
		// calling thread instead.
		if (webView.canGoBack())
			webView.goBack();
		else
			new LoadDataRunnable(this).run();
	}

	/**
	 * Shows or hides the title bar.
	 */
	public void toggleBar() {
		headerBar.setVisibility(headerBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	/**
	 * Switches between the toolbars and the floating buttons.
	 */
	public void toggleMode() {
		// The footer bar's visibility alone decides the direction, and all four views flip
		// together, so the bars and the floating buttons swap as a set.
		if (footerBar.getVisibility() == View.VISIBLE) {
			footerBar.setVisibility(View.GONE);
			toolBar.setVisibility(View.GONE);
			floatBackButton.setVisibility(View.VISIBLE);
			floatMenuButton.setVisibility(View.VISIBLE);
		} else {
			floatBackButton.setVisibility(View.GONE);
			floatMenuButton.setVisibility(View.GONE);
			footerBar.setVisibility(View.VISIBLE);
			toolBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Called after a new text size was chosen: closes the size dialog.
	 */
	public void updateMenu() {
		// Setting the field to null afterwards means a repeated call does nothing more.
		if (textSizeDialog != null)
			textSizeDialog.dismiss();
		textSizeDialog = null;
	}

	/**
	 * Does nothing until setMenu has stored a menu; otherwise every item gets the same enabled
	 * state.
	 */
	public void setMenuItemsEnabled(boolean enabled) {
		if (menu == null)
			return;
		for (int i = 0; i < menu.size(); i++)
			menu.getItem(i).setEnabled(enabled);
	}

	/**
	 * A failed fetch (called from the loader's thread): clears the loading flag and posts a dialog
	 * with the status message, its actions and, unless noRetry, a retry entry.
	 */
	public void showResult(BaseActivity activity, ActionResult result) {
		// The flag is cleared before the dialog is built, so isLoading reads false as soon as the
		// failure is reported.
		loading = false;
		CharSequence[] entries = PageViews.resultEntries(activity, result);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32)
				.setTitle(result.message).setItems(entries, new ContentItemClickListener(this, result, activity, entries));
		// post queues the show on the view's UI thread, because this method runs on the loader's
		// thread.
		post(new DialogShowTask(this, builder));
	}

	/**
	 * The static accessors from here on expose private state to the listener classes, each taking
	 * the view as an argument.
	 */
	public static BaseActivity getActivity(ContentShowView view) {
		return view.activity;
	}

	public static WebView getWebView(ContentShowView view) {
		return view.webView;
	}

	public static ImageView getForwardButton(ContentShowView view) {
		return view.forwardButton;
	}

	/**
	 * Returns the view itself.
	 */
	public static View getHandlerView(ContentShowView view) {
		return view;
	}

	/**
	 * Forward entries: a new navigation clears them.
	 */
	public static ArrayList getHistoryList(ContentShowView view) {
		return view.historyList;
	}

	/**
	 * The pages visited, the current one on top.
	 */
	public static Stack getHistoryStack(ContentShowView view) {
		return view.historyStack;
	}

	public static boolean isHistoryEnabled(ContentShowView view) {
		// History is kept for every item except those whose kind is 1.
		return view.item.kind != 1;
	}

	public static String getUrl(ContentShowView view) {
		return view.webView.getUrl();
	}

	public static void setUrlFlag(ContentShowView view, boolean flag) {
		view.urlFlag = flag;
	}

	/**
	 * The value of a link: link; the next fetch sends it as Refresh.
	 */
	public static void setRefreshFlag(ContentShowView view, String link) {
		view.refreshFlag = link;
	}

	/**
	 * The value of a nav: link; the next fetch sends it as Nav.
	 */
	public static void setNavValue(ContentShowView view, String nav) {
		view.navValue = nav;
	}

	public static int getDragStartY(ContentShowView view) {
		return view.dragStartY;
	}

	public static void setDragStartY(ContentShowView view, int y) {
		view.dragStartY = y;
	}

	/**
	 * Returns the full view height; unlike InnerWebView, it does not stop at the toolbar.
	 */
	public static int getMaxBottom(ContentShowView view) {
		return view.getHeight();
	}

	/**
	 * True while a finger is down on a floating button.
	 */
	public static boolean isDragEnabled(ContentShowView view) {
		return view.dragging;
	}

	public static boolean isMoved(ContentShowView view) {
		return view.moved;
	}

	public static void setDragging(ContentShowView view, boolean dragging) {
		view.dragging = dragging;
	}

	public static void setMoved(ContentShowView view, boolean moved) {
		view.moved = moved;
	}

	public static View getBottomView(ContentShowView view) {
		return view.floatMenuButton;
	}

	public static View getContentView(ContentShowView view) {
		return view.floatBackButton;
	}

	public static View getHeaderBar(ContentShowView view) {
		return view.headerBar;
	}

	public static View getFooterBar(ContentShowView view) {
		return view.footerBar;
	}

	public static View getToolBar(ContentShowView view) {
		return view.toolBar;
	}

	public static void setStartX(ContentShowView view, float x) {
		view.startX = x;
	}

	public static float getStartX(ContentShowView view) {
		return view.startX;
	}

	public static void setCurrentX(ContentShowView view, float x) {
		view.currentX = x;
	}

	public static float getCurrentX(ContentShowView view) {
		return view.currentX;
	}

	/**
	 * The article so far, wrapped with the text size, night mode and image styles as they are set
	 * now, so a reload after a new text size shows it. With ShowImg 0 the pictures are hidden.
	 */
	public static String getHtmlContent(ContentShowView view) {
		// The preference holds a style resource id and defaults to the small style when it is
		// missing.
		int textSize = getPrefs(view).getInt("txtSize", android.R.style.TextAppearance_Small);
		// Small maps to 14 px, medium to 18, and any other id to 22; for example,
		// TextAppearance_Large gives 22.
		int fontSize = textSize == android.R.style.TextAppearance_Small ? 14 : (textSize == android.R.style.TextAppearance_Medium ? 18 : 22);
		String colors = view.nightMode ? "color:#c8c8c8;background-color:#202020;" : "color:#202020;background-color:#ffffff;";
		// The preferences are read on every call, so a changed ShowImg, size or night mode takes
		// effect on the next call; ShowImg defaults to 1, which keeps images at most the screen
		// width.
		return "<html><head><meta name=\"viewport\" content=\"width=device-width\"/><style>body{font-size:" + fontSize
				+ "px;" + colors + "}img{" + (getPrefs(view).getInt("ShowImg", 1) == 0 ? "display:none" : "max-width:100%") + ";}</style></head><body>" + view.htmlBuilder.toString() + "</body></html>";
	}

	public static int getLoadType(ContentShowView view) {
		return view.loadType;
	}

	/**
	 * The next load fetches this page; 1 starts the article again.
	 */
	public static void reload(ContentShowView view, int loadType) {
		// Only records the page number; the fetch itself happens when the loader runs.
		view.loadType = loadType;
	}

	public static void setHtmlBuilder(ContentShowView view, StringBuilder builder) {
		view.htmlBuilder = builder;
	}

	public static SharedPreferences getPrefs(ContentShowView view) {
		// Opens the private "htmlshow" preferences through the activity on each call, so it needs
		// init to have run.
		return view.activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
	}

	public static void setNightMode(ContentShowView view, boolean nightMode) {
		view.nightMode = nightMode;
	}

	public static void setHtmlPageInfo(ContentShowView view, HtmlPageInfo info) {
		view.htmlPageInfo = info;
	}

	public static HtmlPageInfo getHtmlPageInfo(ContentShowView view) {
		return view.htmlPageInfo;
	}

	public static ActionItem getActionItem(ContentShowView view) {
		return view.item;
	}

	public static String getUrlParam(ContentShowView view) {
		return view.item.sourceId;
	}

	public static String getNavValue(ContentShowView view) {
		return view.navValue;
	}

	public static String getRefreshFlag(ContentShowView view) {
		return view.refreshFlag;
	}

	public static int getScreenWidth(ContentShowView view) {
		return view.activity.screenWidth;
	}

	public static void setOptimizeFlag(ContentShowView view, String flag) {
		view.optimizeFlag = flag;
	}

	public static ProgressDialog getLoadingDialog(ContentShowView view) {
		return view.loadingDialog;
	}

	public static boolean isLoading(ContentShowView view) {
		return view.loading;
	}

	public static void setLoading(ContentShowView view, boolean loading) {
		view.loading = loading;
	}

	/**
	 * Adds the fetched page to the article and loads it into the web view. Runs on the UI thread.
	 */
	public static void showWebView(ContentShowView view) {
		// htmlPageInfo must already be set, because info.title is dereferenced below.
		HtmlPageInfo info = view.htmlPageInfo;
		view.activity.showHtmlInfo(info);
		// the page info is handed back on resume once a page is there
		view.activity.setResumeListener(new ContentReloadCallback(view));
		if (info.title != null)
			view.titleView.setText(Html.fromHtml(info.title));
		// Appends rather than replaces, so each fetched page extends the article that
		// getHtmlContent wraps.
		view.htmlBuilder.append(info.html);
		// A new web view client is created per page, bound to that page's info.
		view.webView.setWebViewClient(new ContentWebViewClient(view, info));
		// Runs synchronously, so this method must be called on the UI thread, where the web view
		// lives.
		new LoadDataRunnable(view).run();
	}

	public static void setTextSizeDialog(ContentShowView view, AlertDialog dialog) {
		view.textSizeDialog = dialog;
	}

	/**
	 * Fills the options menu once: open in browser, text size, images, night mode, optimize mode
	 * and close.
	 */
	public static void setMenu(ContentShowView view, Menu menu) {
		// The menu is stored on every call, so setMenuItemsEnabled reaches the latest one; items
		// are added only to an empty menu, so repeat calls add no duplicates and keep the labels
		// chosen at the first fill.
		view.menu = menu;
		if (menu.size() > 0)
			return;
		SharedPreferences prefs = getPrefs(view);
		menu.add(0, 1, 1, R.string.openbrowser).setOnMenuItemClickListener(new OpenInBrowserMenuListener(view));
		menu.add(0, 2, 2, R.string.seltextsize).setOnMenuItemClickListener(new TextSizeMenuListener(view));
		// With ShowImg at 0, images are hidden and the label offers to turn them on; otherwise it
		// offers to turn them off.
		menu.add(0, 3, 3, prefs.getInt("ShowImg", 1) == 0 ? R.string.showpic_on : R.string.showpic_off)
				.setOnMenuItemClickListener(new ToggleImageMenuListener(view));
		menu.add(0, 4, 4, prefs.getBoolean("NightMode", false) ? R.string.daymode : R.string.nightmode)
				.setOnMenuItemClickListener(new ToggleNightModeMenuListener(view));
		// The label shown when NoOptimize is 0 differs from the one shown for any other value, and
		// a missing key counts as 0.
		menu.add(0, 5, 5, prefs.getInt("NoOptimize", 0) == 0 ? R.string.optimizationmode_off : R.string.optimizationmode_on)
				.setOnMenuItemClickListener(new ToggleOptimizeMenuListener(view));
		menu.add(0, 6, 6, R.string.close).setOnMenuItemClickListener(new CloseOptionsMenuListener(view));
	}

	/**
	 * Returns the accumulated HTML without the wrapper and styles that getHtmlContent adds.
	 */
	public static String getContentText(ContentShowView view) {
		return view.htmlBuilder.toString();
	}
}
