/*
 * Loads a module's items on a background thread and opens the first one, showing a spinner while
 * it works. The constructor shows the dialog at once, so the task must be created on the UI
 * thread; execute takes a zid and a push flag. onPostExecute dismisses the dialog, then launches
 * or shows the stored error.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.brilevio.baoyou.client1893141.R;

public final class PageGroupLoadTask extends AsyncTask
{
	private ProgressDialog progressDialog = null;
	private Context context = null;
	private Exception error = null;
	
	public PageGroupLoadTask(Context context)
	{
		this.context = context;
		progressDialog = new ProgressDialog(this.context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(
				this.context.getString(R.string.loadingstring1));
		// Cancelling the dialog only hides it; the task keeps running and still launches when it
		// finishes.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
		
	}
	@Override
	protected Object doInBackground(Object[] params)
	{
		return loadPages(params);
	}
	private ModuleInfo loadPages(Object... param)
	{
		try{
			// Both parameters are read through toString, so a String or a boxed value works; a bad
			// zid throws NumberFormatException, which is stored in error.
			int zid = Integer.parseInt(param[0].toString());
			boolean isPush = Boolean.parseBoolean(param[1].toString());
			ModuleInfo module = ApiHelper.fetchZidItems(this.context, 
					zid, isPush, false);
			return module;
		}
		catch(Exception ex)
		{
			error = ex;
			return null;
		}
	}
	
	@Override
	protected void onPostExecute(Object result)
	{
		ModuleInfo module = (ModuleInfo)result;
		if(progressDialog != null)
		{
			progressDialog.dismiss();
		}
		
		if(module != null && module.items != null && module.items.size() > 0)
		{
			// With several items, the first is launched along with a new ModuleInfo that shares
			// the same item list, so the opened page can reach its siblings.
			if(module.items.size() > 1)
			{
				ModuleInfo group = new ModuleInfo();
				group.items = module.items;
				InnerItem innerItem = new InnerItem(true, group, null);
				ActionLauncher.launch(this.context, 
						(ActionItem)module.items.get(0), innerItem);
			}
			else if(module.items.size() == 1)
			{
				ActionLauncher.launch(this.context, 
						(ActionItem)module.items.get(0), null);
			}
		}
		else if(error != null)
		{
			Toast.makeText(this.context, this.context.getString(R.string.wrong) + ": " + error.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
