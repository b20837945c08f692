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
	public final void onClick(View paramView)
	{
		ActionItem localActionItem = new ActionItem();
		localActionItem.actionId = 700;
		localActionItem.title = this.owner.activity
		.getString(R.string.option);
		localActionItem.zid = 0;
		localActionItem.type = 3;
		localActionItem.sourceId = "3";
		localActionItem.isOptionPage = true;
		ActionLauncher.launch(this.owner.activity,
				localActionItem, null);
	}
}
