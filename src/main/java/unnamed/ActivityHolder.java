/*
 * Wraps a BaseActivity so that callers can ask it to refresh its menu through refreshMenu.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.BaseActivity;

public class ActivityHolder
{
	public final BaseActivity activity;

	public ActivityHolder(final BaseActivity activity)
	{
		this.activity = activity;
	}

	public void refreshMenu()
	{
		activity.refreshMenu();
	}
}
