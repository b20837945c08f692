/*
 * Shows one image. onCreate reads SourceID from the intent and asks ApiHelper for a URL sized to
 * four fifths of the display. An ImageLoader then fills the view, with a placeholder built from
 * the app icon. The enter button's ImageViewOpenListener receives this activity, whose source id
 * is readable through getSourceId. Any touch that reaches the activity closes it.
 */
package com.brilevio.baoyou.client1893141;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiHelper;
import unnamed.ImageViewOpenListener;
import unnamed.BitmapUtil;
import unnamed.ImageLoader;

public class ImageViewDialogActivity extends Activity {

	private ImageView imageView;
	private ImageButton enterButton;
	private int width,height;

	private Bitmap placeholder;
	private ImageLoader imageLoader;
	
	/**
	 * Null when the intent lacks the SourceID extra.
	 */
	private String sourceId;
	
	public static String getSourceId(ImageViewDialogActivity activity)
	{
		return activity.sourceId;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MyApplication.instance.addActivity(this);
		
		if(getString(R.string.AnalyticsType).equals("2"))
		{
			ApiHelper.trackActivityCreate(this);
		}
		
		setContentView(R.layout.imageview_dialog);
		
		imageLoader = new ImageLoader(this);
		placeholder = BitmapUtil.prepareIcon(BitmapUtil.toBitmap(getResources().getDrawable(R.drawable.icon)));
		
		sourceId = getIntent().getStringExtra("SourceID");
		imageView = (ImageView) findViewById(R.id.image_dialog);
		
		enterButton = (ImageButton) findViewById(R.id.enter);
		
		// Integer arithmetic multiplies before dividing, so a 480 by 800 display gives 384 by 640.
		// The same sizes go into both the URL and the loader.
		width = getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
		height = getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;
		
		imageLoader.loadImage(this, 
				ApiHelper.buildSizedImageUrl(this,sourceId,width,height),
				imageView, placeholder, width, height,
				null, 0);
		
		enterButton.setOnClickListener(new ImageViewOpenListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// "1" selects NdAnalytics and "2" selects ApiHelper tracking, mirrored in onPause; other
		// values track nothing.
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
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch reaching the activity, including the first down event, finishes it. Touches
		// that a child view consumes never reach this method.
		finish();
		return super.onTouchEvent(event);
	}
}
