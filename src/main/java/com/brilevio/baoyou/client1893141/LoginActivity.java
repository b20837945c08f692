package com.brilevio.baoyou.client1893141;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

public class LoginActivity extends BaseActivity{

	private Handler handler4 = new Handler();
	
	public static Handler getHandler(LoginActivity activity)
	{
		return activity.handler4;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainView.removeAllViews();
		mainView.addView(new LoginView(this,this));
	}

}
