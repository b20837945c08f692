/*
 * Shows a web page in a WebView set up from a WebModeInfo in the intent, which decides full
 * screen, orientation, toolbar visibility and the URL. Touch, drag, button, download and
 * JavaScript-dialog handling live in listener classes built with this activity. Those listeners
 * share its touch state, toolbar and buttons through the static accessors. The back key walks the
 * WebView history and asks before leaving at the first page, and results for request code 60234
 * finish, reload or return to main.
 */
package com.brilevio.baoyou.client1893141;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.Stack;

import unnamed.ApiHelper;
import unnamed.BackClickListener;
import unnamed.HtmlModeStub;
import unnamed.HtmlWebViewClient;
import unnamed.CancelResultListener;
import unnamed.ExitDialogListener;
import unnamed.ForwardClickListener;
import unnamed.ReloadClickListener;
import unnamed.HtmlBackClickListener;
import unnamed.DragTouchListener;
import unnamed.ToolbarDragListener;
import unnamed.JsAlertChromeClient;
import unnamed.HtmlModeTouchListener;
import unnamed.DownloadConfirmListener;
import unnamed.WebModeInfo;

public class HtmlModeActivity extends Activity {

	/**
	 * Appended to the app name in onResume to form the parent's window title.
	 */
	public String title = "";
	public WebView webView;
	
	/**
	 * lastTouchY, pressed and moved hold drag state that is read and written through the static
	 * get and set methods.
	 */
	private int lastTouchY;
	private int contentHeight;
	private String url;
	public Handler handler = new Handler();
	public Stack history = new Stack();
	private LinearLayout toolbar;
	private ImageView backButton,forwardButton,refreshButton,goBackButton,shareButton,menuButton;
	private boolean pressed = false;
	private boolean moved = false;
	public WebModeInfo webModeInfo;
	
	public HtmlModeActivity()
	{
		new Stack();
		new ArrayList();
		new StringBuilder();
	}
	
	public static int getLastTouchY(HtmlModeActivity activity)
	{
		return activity.lastTouchY;
	}
	
	/**
	 * Each setter returns the stored value, so a caller can assign and test it in one expression.
	 */
	public static int setLastTouchY(HtmlModeActivity activity,int y)
	{
		activity.lastTouchY = y;
		return activity.lastTouchY;
	}
	
	public static boolean setPressed(HtmlModeActivity activity,boolean value)
	{
		activity.pressed = value;
		return activity.pressed;
	}
	
	public static ImageView getMenuButton(HtmlModeActivity activity)
	{
		return activity.menuButton;
	}
	
	public static boolean setMoved(HtmlModeActivity activity,boolean value)
	{
		activity.moved = value;
		return activity.moved;
	}
	
	public static boolean getPressed(HtmlModeActivity activity)
	{
		return activity.pressed;
	}
	
	public static int getContentHeight(HtmlModeActivity activity)
	{
		return activity.contentHeight;
	}
	
	public static boolean getMoved(HtmlModeActivity activity)
	{
		return activity.moved;
	}
	
	public static ImageView getGoBackButton(HtmlModeActivity activity)
	{
		return activity.goBackButton;
	}
	
	public static LinearLayout getToolbar(HtmlModeActivity activity)
	{
		return activity.toolbar;
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MyApplication.instance.addActivity(this);
		
		if(getString(R.string.AnalyticsType).equals("2"))
		{
			ApiHelper.trackActivityCreate(this);
		}
		
		// The extra must be present: every later step reads webModeInfo, so a missing one ends
		// onCreate with a NullPointerException.
		this.webModeInfo = (WebModeInfo)getIntent().getSerializableExtra("WebModeInfo");
		
		// Screen height minus 70 pixels, for example 730 on an 800-pixel display; exposed through
		// getContentHeight.
		this.contentHeight = this.getResources().getDisplayMetrics().heightPixels - 70;
		if (webModeInfo.fullScreen) {
			// Window features must be requested before setContentView adds content, which is why
			// this block comes first.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
     			WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setFlags( WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,   
			       WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
		else
		{
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,   
				     WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN); 
			setTitle(R.string.loadcontent);
		}
		
		// Landscape wins when both flags are set; with neither set, the orientation is left to the
		// system.
		if(webModeInfo.landscape){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else if(webModeInfo.portrait){
        	this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		setContentView(R.layout.htmlshow);
		
		url = webModeInfo.url;
			
		toolbar = (LinearLayout)findViewById(R.id.toolbar);
		
		backButton = (ImageView)findViewById(R.id.back);
		forwardButton = (ImageView)findViewById(R.id.forward);
		menuButton = (ImageView)findViewById(R.id.menu);
		refreshButton = (ImageView)findViewById(R.id.refresh);
		goBackButton = (ImageView)findViewById(R.id.goback);
		shareButton = (ImageView)findViewById(R.id.share);
		
		// Share stays hidden whether or not the toolbar shows.
		shareButton.setVisibility(View.GONE);

		// Listeners are attached only when the toolbar shows. Otherwise the go-back button, the
		// menu button and the toolbar are hidden, and the back, forward and refresh buttons get no
		// click handlers.
		if(webModeInfo.showToolbar)
		{
			backButton.setOnClickListener(new BackClickListener(this));
			forwardButton.setOnClickListener(new ForwardClickListener(this));
			refreshButton.setOnClickListener(new ReloadClickListener(this));
			goBackButton.setOnClickListener(new HtmlBackClickListener(this));
			goBackButton.setOnTouchListener(new DragTouchListener(this));
			menuButton.setOnTouchListener(new ToolbarDragListener(this));
		}
		else
		{
			goBackButton.setVisibility(View.GONE);
			menuButton.setVisibility(View.GONE);
			toolbar.setVisibility(View.GONE);
		}

		webView = (WebView) this.findViewById(R.id.contentwebview);
		// The page gets JavaScript, DOM storage and database storage, and it can reach an
		// HtmlModeStub as the global object "zhuievent".
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setSupportZoom(false);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.requestFocus(View.FOCUS_DOWN);
		
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// JsAlertChromeClient receives this activity and a plain WebChromeClient.
		webView.setWebChromeClient(new JsAlertChromeClient(this,new WebChromeClient()));

		webView.setOnTouchListener(new HtmlModeTouchListener(this));
		webView.setDownloadListener(new DownloadConfirmListener(this));
		webView.getSettings().setSupportMultipleWindows(false);
		webView.getSettings().setUseWideViewPort(true);
      	webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
      	webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
      	webView.addJavascriptInterface(new HtmlModeStub(this), "zhuievent");
		webView.setWebViewClient(new HtmlWebViewClient(this));
		// Network images are blocked when the first load starts.
		webView.getSettings().setBlockNetworkImage(true);
		// The load is issued last, after every client, listener and setting above is in place.
		webView.loadUrl(this.url);

		ApiHelper.logDebug("ZhuiDebug", url);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(getString(R.string.AnalyticsType).equals("1"))
		{
			NdAnalytics.onStopSession(this);
		}
		else if(getString(R.string.AnalyticsType).equals("2"))
		{
			ApiHelper.trackActivityPause(this);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
		}
		else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
		{				
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try
		{
			if(getString(R.string.AnalyticsType).equals("1"))
			{
				NdAnalytics.onStartSession(this);
			}
			else if(getString(R.string.AnalyticsType).equals("2"))
			{
				ApiHelper.trackActivityResume(this);
			}
			
			// In windowed mode the title goes to the parent activity, decoded as HTML: an app name
			// "App" and title "A &amp; B" show "App-A & B". Any exception here, such as
			// getParent() returning null, ends onResume quietly after the analytics call has
			// already run.
			if (!webModeInfo.fullScreen)
				getParent().setTitle(Html.fromHtml(getString(R.string.app_name) + "-" + title));
			else
			{
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}
		catch(Exception e)
		{
			return;
		}
	}

   @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the WebView history and consumes the key. At the first page it
		// shows an exit prompt whose buttons go to ExitDialogListener and CancelResultListener.
		// All other keys get the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if(webView.canGoBack()==true)
			{
				webView.goBack();
				return true;
			}
			else
			{
				new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(R.string.warnstring5)
				.setPositiveButton(R.string.ensure, new ExitDialogListener(this))
				.setNegativeButton(R.string.cancel, new CancelResultListener(this))
				.show();
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 60234 is handled, and within it only the result codes below; any other
		// pair is ignored.
		switch(requestCode) 
		{
			case 60234:
				switch (resultCode) 
				{ 
					// Result 6 passes 2 to this activity's caller before finishing.
					case 6:
						this.setResult(2);
						finish();
						break;
					case 1:
						this.finish();
						break;
					case 2:
						webView.reload();
						break;
					// Result 7 brings main to the top. CLEAR_TOP removes the activities above it,
					// and SINGLE_TOP lets an existing instance receive the intent.
					case 7:
						Intent intent = new Intent(this,main.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
						break;
					// Result 8 differs from 7 by carrying RELOAD true and by omitting SINGLE_TOP.
					case 8:
						Intent reloadIntent = new Intent(this,main.class);
						reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						reloadIntent.putExtra("RELOAD", true);
						startActivity(reloadIntent);
						break;
				}
				break;
		}
	}
}
