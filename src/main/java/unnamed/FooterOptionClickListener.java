/*
 * Click handler for the footer's Options cell that opens OptionListActivity, passing isExtends and
 * the hideAccount flag.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.baoyou.client1893141.OptionListActivity;
import com.brilevio.baoyou.client1893141.main;

final class FooterOptionClickListener implements View.OnClickListener
{
	private GridAdapter adapter;
	
	FooterOptionClickListener(GridAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(this.adapter.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		// Reads hideAccount from the list returned by getZidList, so that list must be loaded
		// before the cell is clicked.
		intent.putExtra("HideAccount", main.getZidList(this.adapter.activity).hideAccount);
		this.adapter.activity.startActivity(intent);
	}
}
