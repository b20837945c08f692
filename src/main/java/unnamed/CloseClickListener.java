/*
 * Handles the negative button of the grid's load-error dialog by finishing the activity that hosts
 * the grid, which it reaches through the owning task.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.CListGridView;

final class CloseClickListener implements DialogInterface.OnClickListener 
{
	CloseClickListener(LoadErrorDialogTask owner)
	{
		this.owner = owner;
	}
	
	private LoadErrorDialogTask owner;
	
	public final void onClick(DialogInterface dialog, int which)
	{
		CListGridView.getHostActivity(owner.task.gridView).finish();
	}
}
