/*
 * Opens UserInfoActivity from the adapter's activity when the user info row is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.baoyou.client1893141.UserInfoActivity;

/**
 * Row type 1: opens the user info screen.
 */
final class OptionUserInfoClickListener implements View.OnClickListener
{
	final OptionListAdapter adapter;
	
	OptionUserInfoClickListener(OptionListAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(this.adapter.activity, UserInfoActivity.class);
		// This is the same isExtends extra, set to true, that OptionListener sends when it opens
		// the option list.
		intent.putExtra("isExtends", true);
		this.adapter.activity.startActivity(intent);
	}
}
