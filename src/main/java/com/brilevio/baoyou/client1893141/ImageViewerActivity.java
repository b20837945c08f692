/*
 * Shows one picture full-screen. The "SourceID" extra becomes the src of an img tag in a small
 * HTML page loaded into a zoomable WebView, with an option/close toolbar at the top right and a
 * menu bar at the bottom holding the home and download actions. The web view, both buttons and the
 * menu bar each get a listener object built with the activity; those listeners reach its state
 * through the public menuBar field and getSourceId. Analytics follow R.string.AnalyticsType: "1"
 * opens and closes an NdAnalytics session on resume and pause, and "2" reports create, resume and
 * pause through ApiHelper.
 */
package com.brilevio.baoyou.client1893141;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;
import com.brilevio.baoyou.client1893141.view.ImageMenuBar;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiHelper;
import unnamed.ImageViewCloseListener;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerToolbarClickListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebViewClient;
import unnamed.MenuBarAdapter;

/**
 * Shows the picture of "SourceID" in a zoomable web view. The menu bar at the bottom offers home
 * and download; touching the picture hides it and the toolbar button toggles it.
 */
public class ImageViewerActivity extends Activity {

	public ImageMenuBar menuBar;
	private WebView webView;
	private String sourceId;
	
	/**
	 * Static accessor for the listener classes. After onCreate the value is never null, because a
	 * missing extra is replaced by "".
	 */
	public static String getSourceId(ImageViewerActivity activity)
	{
		return activity.sourceId;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers the activity so that MyApplication.exitApp can finish it along with the
		// others.
		MyApplication.instance.addActivity(this);
		
		if(getString(R.string.AnalyticsType).equals("2"))
		{
			ApiHelper.trackActivityCreate(this);
		}
		
		// BaseActivity's type 11 sends no SourceID, which leaves an empty page.
		sourceId = getIntent().getStringExtra("SourceID");
		// Turning a missing extra into "" keeps the equals check at the end of onCreate from
		// throwing, and that check then skips loading the page.
		if (sourceId == null)
		{
			sourceId = "";
		}
		
		FrameLayout root = new FrameLayout(this);
		
		webView = new WebView(this);
		WebSettings settings = webView.getSettings();
		settings.setBuiltInZoomControls(true);
		settings.setSupportZoom(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		webView.setWebViewClient(new ImageViewerWebViewClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		// The web view is added first, so it fills the root and the toolbar and menu bar added
		// later are drawn over it.
		root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		LinearLayout toolbar = new LinearLayout(this);
		toolbar.setOrientation(LinearLayout.HORIZONTAL);
		Button toolbarButton = new Button(this);
		toolbarButton.setText(R.string.option);
		toolbarButton.setOnClickListener(new ImageViewerToolbarClickListener(this));
		toolbar.addView(toolbarButton);
		Button closeButton = new Button(this);
		closeButton.setText(R.string.close);
		closeButton.setOnClickListener(new ImageViewCloseListener(this));
		toolbar.addView(closeButton);
		// WRAP_CONTENT with TOP|RIGHT gravity keeps the two buttons as a small overlay in the
		// corner instead of a full-width bar.
		root.addView(toolbar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
		
		// Action type 100 returns home and 105 downloads the original picture.
		ArrayList items = new ArrayList();
		ActionItem home = new ActionItem();
		home.actionType = 100;
		items.add(home);
		ActionItem download = new ActionItem();
		download.actionType = 105;
		items.add(download);
		
		menuBar = new ImageMenuBar(this);
		menuBar.setAdapter(new MenuBarAdapter(this, this, items));
		menuBar.setOnTouchListener(new ImageViewerTouchListener(this));
		root.addView(menuBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		
		setContentView(root);
		
		if (!sourceId.equals(""))
		{
			// width="100%" together with the wide viewport and overview mode set above scales the
			// picture to the screen width; the built-in zoom controls work from there.
			webView.loadDataWithBaseURL(null, "<html><body style=\"margin:0\"><img src=\"" + sourceId + "\" width=\"100%\"/></body></html>", "text/html", "utf-8", null);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The resource is read again on every call. Any value other than "1" or "2" tracks
		// nothing.
		if(getString(R.string.AnalyticsType).equals("1"))
		{
			NdAnalytics.onStartSession(this);
		}
		else if(getString(R.string.AnalyticsType).equals("2"))
		{
			ApiHelper.trackActivityResume(this);
		}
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
}
