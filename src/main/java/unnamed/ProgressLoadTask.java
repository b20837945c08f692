/*
 * Fetches the action item for a page index on a background thread and launches it, showing a
 * spinner meanwhile. The constructor shows the dialog, so the task must be created on the UI
 * thread; onPostExecute dismisses it, then launches the item or shows the error.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.brilevio.baoyou.client1893141.R;

public final class ProgressLoadTask extends AsyncTask
{
	private ProgressDialog progressDialog = null;
	private int pageIndex = 0;
	private Context context = null;
	private Exception error = null;
	
	public ProgressLoadTask(Context context, int pageIndex)
	{
		this.context = context;
		this.pageIndex = pageIndex;
		progressDialog = new ProgressDialog(this.context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(
				this.context.getString(R.string.loadingstring1));
		// The dialog can be cancelled, but that does not stop the task, which still launches its
		// result.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
		
	}
	@Override
	protected Object doInBackground(Object[] params)
	{
		return loadPage();
	}
	private ActionItem loadPage()
	{
		try{
			// The false argument and pageIndex go to fetchActionItem, and only the action part of
			// its result is kept; any exception is stored and null is returned.
			ActionItem curAction = ApiHelper.fetchActionItem(this.context, 
					false, pageIndex).action;
			return curAction;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			error = ex;
			return null;
		}
	}
	
	@Override
	protected void onPostExecute(Object result)
	{
		ActionItem curAction = (ActionItem)result;
		if(progressDialog != null)
		{
			progressDialog.dismiss();
		}
		
		if(curAction != null)
		{
			ActionLauncher.launch(this.context, curAction, null);
		}
		else if(error != null)
		{
			Toast.makeText(this.context, this.context.getString(R.string.wrong) + ": " + error.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
