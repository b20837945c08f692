/*
 * Opens the options page when its view is clicked, by filling in a fresh ActionItem with fixed
 * values and handing it to ActionLauncher with no inner item.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.R;

final class OptionClickListener implements View.OnClickListener
{
	private OptionListAdapter owner;
	
	OptionClickListener(OptionListAdapter owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view)
	{
		// These fixed field values are the only description of the page; the launcher is given
		// nothing else.
		ActionItem item = new ActionItem();
		item.actionId = 700;
		item.title = this.owner.activity
		.getString(R.string.option);
		item.zid = 0;
		item.type = 3;
		item.sourceId = "3";
		item.isOptionPage = true;
		ActionLauncher.launch(this.owner.activity,
				item, null);
	}
}
