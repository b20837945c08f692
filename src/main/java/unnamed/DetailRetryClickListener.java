/*
 * Handles retry on the detail load-error dialog: it shows the progress dialog again and reruns the
 * view's load task.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.CommodityDetailPageView;

final class DetailRetryClickListener implements DialogInterface.OnClickListener 
{
	DetailRetryClickListener(CommodityLoadErrorDialogTask owner)
	{
		this.owner = owner;
	}
	
	private CommodityLoadErrorDialogTask owner;
	
	public final void onClick(DialogInterface dialog, int which)
	{
		CommodityDetailPageView.getProgressDialog(this.owner.loader.view).show();
		// A new Thread is needed on each retry, because a Java Thread cannot be started twice;
		// only the Runnable is reused.
		new Thread(CommodityDetailPageView.getLoadTask(this.owner.loader.view)).start();
	}
}
