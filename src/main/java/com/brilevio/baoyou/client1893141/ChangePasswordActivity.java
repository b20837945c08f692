/*
 * Hosts the password-change screen by filling the inherited mainView with a ChangePasswordView
 * built with this activity, and exposes a Handler through getHandler.
 */
package com.brilevio.baoyou.client1893141;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordView;

public class ChangePasswordActivity extends BaseActivity{

	/**
	 * Created along with the activity, so it posts to the thread that constructed it.
	 */
	private Handler handler = new Handler();
	
	public static Handler getHandler(ChangePasswordActivity activity)
	{
		return activity.handler;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainView.removeAllViews();
		mainView.addView(new ChangePasswordView(this,this));
	}

}
