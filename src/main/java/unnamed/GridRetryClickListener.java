/*
 * Handles retry on the grid's load-error dialog: it shows the progress dialog again and starts the
 * grid's load task on a new thread, repeating the failed fetch.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.CListGridView;

final class GridRetryClickListener implements DialogInterface.OnClickListener 
{
	GridRetryClickListener(LoadErrorDialogTask owner)
	{
		this.owner = owner;
	}
	
	private LoadErrorDialogTask owner;
	
	public final void onClick(DialogInterface dialog, int which)
	{
		CListGridView.getProgressDialog(owner.task.gridView).show();
		new Thread(CListGridView.getLoadTask(owner.task.gridView)).start();
	}
}
