/*
 * Deferred action that, when executed, opens the stored item's data through ActionLauncher, using
 * the activity that owns the given ActionView.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.ActionView;

public final class ActionSubmitListener implements ActionTask
{
	private ActionView view;
	private ActionModelData item;
	
	public ActionSubmitListener(ActionView view, ActionModelData item)
	{
		this.view = view;
		this.item = item;
	}

	public final void execute()
	{
		ActionLauncher.launch(ActionView.getActivity(this.view), this.item.data, null);
	}
}
