/*
 * Options screen: it shows an OptionListView in BaseActivity's main view and titles the screen.
 * The "HideAccount" extra, false when absent, is stored in hideAccountManagement for other classes
 * to read. populateItems fills listView with six rows whose type codes 1 to 6 stand for user info,
 * local settings, update, share, about and option, in that order.
 */
package com.brilevio.baoyou.client1893141;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

public class OptionListActivity extends BaseActivity{

	public ListView listView;
	public boolean hideAccountManagement = false;
	public Handler handler = new Handler();
	
	/**
	 * Fills the list: the row type picks what a tap does (see OptionListAdapter).
	 */
	public static void populateItems(OptionListActivity activity)
	{
		// listView must already be assigned, or the setAdapter call below throws.
		ArrayList items = new ArrayList();
		items.add(new OptionItem(activity, activity.getString(R.string.userinfo), 1));
		items.add(new OptionItem(activity, activity.getString(R.string.localsettings), 2));
		items.add(new OptionItem(activity, activity.getString(R.string.update), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.share), 4));
		items.add(new OptionItem(activity, activity.getString(R.string.about), 5));
		items.add(new OptionItem(activity, activity.getString(R.string.option), 6));
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideAccountManagement = getIntent().getBooleanExtra("HideAccount", false);
		mainView.removeAllViews();
		mainView.addView(new OptionListView(this,this));
		setTitleAndList(getString(R.string.option), null);
	}

}
