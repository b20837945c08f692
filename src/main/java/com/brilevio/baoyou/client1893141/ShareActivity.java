/*
 * Lists three share targets in a plain ListView: the system chooser, a WeChat chat and WeChat
 * moments. ShareItemClickListener handles taps. Through the static accessors it can use the item
 * list, the progress dialog, a Handler created on the main thread, and showMessage. The activity
 * registers with MyApplication so that exitApp can close it.
 */
package com.brilevio.baoyou.client1893141;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ShareItem;
import unnamed.ShareItemClickListener;
import unnamed.ShareListAdapter;

/**
 * Lists the share targets for the "ActionItem", "Title", "ImageURL" and "Description" extras:
 * the system chooser, a WeChat chat and the WeChat moments.
 */
public class ShareActivity extends Activity {

	private List shareItems = new ArrayList();
	private ProgressDialog progressDialog;
	private Handler handler = new Handler();
	
	public static List getShareItems(ShareActivity activity)
	{
		return activity.shareItems;
	}
	
	public static ProgressDialog setProgressDialog(ShareActivity activity, ProgressDialog progressDialog)
	{
		activity.progressDialog = progressDialog;
		return progressDialog;
	}
	
	public static ProgressDialog getProgressDialog(ShareActivity activity)
	{
		return activity.progressDialog;
	}
	
	public static Handler getHandler(ShareActivity activity)
	{
		return activity.handler;
	}
	
	public static void showMessage(ShareActivity activity, Context context, String message)
	{
		// The dialog is built on the given context. Its confirm button has no listener, so
		// pressing it only dismisses the dialog.
		new AlertDialog.Builder(context)
		.setIcon(R.drawable.icon32x32)
		.setTitle(R.string.prompt)
		.setMessage(message)
		.setPositiveButton(R.string.ensure, null)
		.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setTitle(R.string.share);
		
		// The first ShareItem argument runs 0 to 2 in the same order the rows are listed.
		shareItems.add(new ShareItem(0, getString(R.string.share_system)));
		shareItems.add(new ShareItem(1, getString(R.string.share_wxsession)));
		shareItems.add(new ShareItem(2, getString(R.string.share_wxtimeline)));
		
		ListView listView = new ListView(this);
		listView.setAdapter(new ShareListAdapter(this, shareItems));
		listView.setOnItemClickListener(new ShareItemClickListener(this));
		setContentView(listView);
	}
}
