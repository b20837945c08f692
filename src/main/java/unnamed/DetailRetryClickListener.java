package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.CommodityDetailPageView;

final class DetailRetryClickListener implements DialogInterface.OnClickListener 
{
	DetailRetryClickListener(LoadErrorDialogTask2 owner)
	{
		this.owner = owner;
	}
	
	private LoadErrorDialogTask2 owner;
	
	public final void onClick(DialogInterface dialog, int which)
	{
		// Retry shows the progress dialog again and reruns the detail load task on a new thread.
		CommodityDetailPageView.getProgressDialog(this.owner.loader.view).show();
		new Thread(CommodityDetailPageView.getLoadTask(this.owner.loader.view)).start();
	}
}
