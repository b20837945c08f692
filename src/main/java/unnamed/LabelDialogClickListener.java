/*
 * Handles a choice in a dialog list built from an ActionResult. The first actions.size() choices
 * launch the matching ActionItem, and the choice just after them reruns the grid's load task
 * unless noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.CListGridView;

public final class LabelDialogClickListener implements DialogInterface.OnClickListener 
{
	public LabelDialogClickListener(CListGridView gridView, ActionResult data, Context con, CharSequence[] list)
	{
		this.gridView = gridView;
		this.data = data;
		this.context = con;
		this.sequences = list;
	}

	private CListGridView gridView;
	private ActionResult data;
	private Context context;
	private CharSequence[] sequences;
	
	public final void onClick(DialogInterface dialog, int which) 
	{
		// For example, with 3 actions, choices 0 to 2 launch actions and choice 3 is the retry
		// slot.
		if(which < this.data.actions.size())
		{
			ActionLauncher.launch(this.context, (ActionItem)this.data.actions.get(which), null);
		}
		else if((which == this.data.actions.size()) && (this.data.noRetry == false))
		{
			new Thread(CListGridView.getLoadTask(gridView)).start();
		}
		else
		{
			CharSequence[] choices = this.sequences;
		}
	}
}
