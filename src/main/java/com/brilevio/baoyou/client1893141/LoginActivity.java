/*
 * Login screen: it replaces the content of BaseActivity's main view with a LoginView, and
 * getHandler exposes a Handler created with the activity on the main thread.
 */
package com.brilevio.baoyou.client1893141;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

public class LoginActivity extends BaseActivity{

	private Handler handler = new Handler();
	
	public static Handler getHandler(LoginActivity activity)
	{
		return activity.handler;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainView.removeAllViews();
		mainView.addView(new LoginView(this,this));
	}

}
