/*
 * Shows a push message as a dialog. onCreate registers the activity with MyApplication and copies
 * the six push fields from the launching intent's extras into a PushMessage. The dialog's positive
 * button hands that message to OpenMainListener, and its negative button goes to
 * FinishAlertListener. onResume and onPause start and stop an analytics session chosen by the
 * AnalyticsType string resource.
 */
package com.brilevio.baoyou.client1893141;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.FinishAlertListener;
import unnamed.OpenMainListener;
import unnamed.ApiHelper;
import unnamed.PushMessage;

public class AlarmAlert extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MyApplication.instance.addActivity(this);
		
		// The keys and types match those BootReceiver writes into the notification intent. A
		// missing int or long key reads as 0, and a missing string reads as null.
		Bundle bundle = this.getIntent().getExtras();
		PushMessage pushMsg = new PushMessage();
		pushMsg.scid = bundle.getInt("SCID");
		pushMsg.softId = bundle.getInt("SoftID");
		pushMsg.newLastId = bundle.getLong("NewLastID");
		pushMsg.newContent = bundle.getString("NewContent");
		pushMsg.zhuiType = bundle.getInt("ZhuiType");
		pushMsg.zhuiId = bundle.getInt("ZhuiID");
		
		ApiHelper.logDebug("ZhuiDebug", "Alam:PushType:" + 0 + ":PushID" + 0);
		new AlertDialog.Builder(this)
		.setIcon(R.drawable.icon32x32)
		.setTitle(R.string.message)   
		.setMessage(pushMsg.newContent)
		.setPositiveButton(R.string.lookover, 
				new OpenMainListener(this,pushMsg))
		.setNegativeButton(R.string.cancel,
				 new FinishAlertListener(this)).show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// "1" selects NdAnalytics and "2" selects ApiHelper tracking; any other value tracks
		// nothing. onPause makes the same choice, so each session started here is stopped there.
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
