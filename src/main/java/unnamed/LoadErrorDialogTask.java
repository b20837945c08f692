/*
 * Shows an alert with the exception's message after a grid load fails. It offers retry through
 * GridRetryClickListener and close through CloseClickListener, and both listeners reach the grid
 * through this task's GridLoadTask.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListGridView;

final class LoadErrorDialogTask implements Runnable
{
	LoadErrorDialogTask(GridLoadTask task, Exception error)
	{
		this.task = task;
		this.error = error;
	}

	final GridLoadTask task;
	private Exception error;
	
	public final void run()
	{
		// Any exception while building or showing the dialog is swallowed, in which case no dialog
		// appears.
		try
		{
			new AlertDialog.Builder(CListGridView.getHostActivity(task.gridView))
			      .setIcon(R.drawable.icon32x32)     
			      .setTitle(R.string.prompt)    
			      .setMessage(this.error.getMessage())    
			      .setPositiveButton(R.string.retry, new GridRetryClickListener(this))
			      .setNegativeButton(R.string.close, new CloseClickListener(this))
			      .show();
		}
		catch(Exception ex)
		{
		}
	}
}
