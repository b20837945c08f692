// Stand-in for ZXing's Barcode Scanner screen com.google.zxing.client.android.CaptureActivity
// (only an apk upstream): there is no camera here, so it is a plain screen that says so.
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setGravity(Gravity.CENTER);
		text.setText("No camera here: nothing can be scanned.");
		setContentView(text);
	}
}
