package com.brilevio.baoyou.client1893141;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayItem;
import unnamed.PayListAdapter;
import unnamed.PayResponse;
import unnamed.PayResultHandler;

/**
 * Lists the ways to pay for the "ActionItem" (type 15). A chosen way gets its order from the
 * server and hands it to the payment plug-in, whose answer comes back through the pay handler.
 */
public class PaylistActivity extends Activity {

	public ArrayList payItems = new ArrayList();
	public ActionItem payAction;
	private PayResponse payResponse;
	private ProgressDialog progressDialog;
	private Handler payHandler = new PayResultHandler(this);
	
	public static PayResponse setPayResponse(PaylistActivity activity, PayResponse payResponse)
	{
		activity.payResponse = payResponse;
		return payResponse;
	}
	
	public static PayResponse getPayResponse(PaylistActivity activity)
	{
		return activity.payResponse;
	}
	
	public static Handler getPayHandler(PaylistActivity activity)
	{
		return activity.payHandler;
	}
	
	public static ProgressDialog setProgressDialog(PaylistActivity activity, ProgressDialog progressDialog)
	{
		activity.progressDialog = progressDialog;
		return progressDialog;
	}
	
	public void closeProgressDialog()
	{
		if (progressDialog != null)
		{
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		payAction = (ActionItem)getIntent().getSerializableExtra("ActionItem");
		if (payAction != null && !payAction.title.equals(""))
		{
			setTitle(payAction.title);
		}
		
		// The icon code picks the plug-in: 1 Alipay, 2 UnionPay.
		payItems.add(new PayItem(this, getString(R.string.pay_alipay), 1));
		payItems.add(new PayItem(this, getString(R.string.pay_unionpay), 2));
		
		ListView listView = new ListView(this);
		listView.setAdapter(new PayListAdapter(this, this));
		setContentView(listView);
	}
	
	@Override
	protected void onDestroy() {
		closeProgressDialog();
		super.onDestroy();
	}
}
