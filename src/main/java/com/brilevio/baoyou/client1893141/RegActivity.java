/*
 * Registration screen: it replaces the content of BaseActivity's main view with a RegisterView
 * built with this activity.
 */
package com.brilevio.baoyou.client1893141;

import android.os.Bundle;

import unnamed.RegisterView;

public class RegActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainView.removeAllViews();
		mainView.addView(new RegisterView(this,this));
	}

}
