/*
 * Account management screen: it replaces the content of BaseActivity's main view with a
 * ManageAccountView. The public listView field is not assigned here.
 */
package com.brilevio.baoyou.client1893141;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

public class ManageAccountActivity extends BaseActivity{

	public ListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainView.removeAllViews();
		mainView.addView(new ManageAccountView(this,this));
	}

}
