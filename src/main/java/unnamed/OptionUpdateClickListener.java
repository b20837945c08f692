package unnamed;

import android.view.View;

/**
 * Row type 3: checks for a newer version off the UI thread.
 */
final class OptionUpdateClickListener implements View.OnClickListener
{
	final OptionListAdapter adapter;
	
	OptionUpdateClickListener(OptionListAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View view)
	{
		new Thread(new UpdateCheckTask(this)).start();
	}
}
