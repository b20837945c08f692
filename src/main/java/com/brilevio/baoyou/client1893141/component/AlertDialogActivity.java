/*
 * Reads a mode flag, a result code, an action item, a title and a message from the launching
 * intent in onCreate, then shows a single-button alert. Clicks and keys go to DialogClickListener
 * and DialogKeyListener, which are given this activity; the static getters expose the stored
 * values.
 */
package com.brilevio.baoyou.client1893141.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.brilevio.baoyou.client1893141.MyApplication;
import com.brilevio.baoyou.client1893141.R;

import unnamed.ActionItem;
import unnamed.DialogClickListener;
import unnamed.DialogKeyListener;

/**
 * Shows one message as a dialog. In result mode its button returns "ResultCode" to the caller
 * (the codes BaseActivity handles for request 60234); otherwise it launches the "ActionItem".
 */
public class AlertDialogActivity extends Activity {

	private boolean resultMode;
	private int resultCode;
	private ActionItem actionUrl;
	
	public static boolean isResultMode(AlertDialogActivity activity)
	{
		return activity.resultMode;
	}
	
	public static int getResultCode(AlertDialogActivity activity)
	{
		return activity.resultCode;
	}
	
	public static ActionItem getActionUrl(AlertDialogActivity activity)
	{
		return activity.actionUrl;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		
		// Absent extras leave result mode off, the code at 0 and the action item null.
		resultMode = getIntent().getBooleanExtra("ResultMode", false);
		resultCode = getIntent().getIntExtra("ResultCode", 0);
		actionUrl = (ActionItem)getIntent().getSerializableExtra("ActionItem");
		String title = getIntent().getStringExtra("Title");
		String message = getIntent().getStringExtra("Message");
		
		// Not cancelable, so back and outside touches do not dismiss it on their own; a null title
		// falls back to R.string.prompt.
		new AlertDialog.Builder(this)
		.setIcon(R.drawable.icon32x32)
		.setTitle(title != null ? title : getString(R.string.prompt))
		.setMessage(message)
		.setPositiveButton(R.string.ensure, new DialogClickListener(this))
		.setOnKeyListener(new DialogKeyListener(this))
		.setCancelable(false)
		.show();
	}
}
