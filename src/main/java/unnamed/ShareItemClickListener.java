/*
 * Starts sharing the tapped item in a background thread and shows a cancelable spinner on the
 * share activity. Before that, types 1 and 2 require the messaging app to be installed; if it is
 * missing a message is shown and nothing else happens.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.brilevio.baoyou.client1893141.MyApplication;
import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener 
{
	final ShareActivity activity;
	
	public ShareItemClickListener(ShareActivity parent)
	{
		activity = parent;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id)
	{
		// types 1 and 2 share through WeChat
		if (((ShareItem) ShareActivity.getShareItems(activity).get(position)).type == 1 || 
				((ShareItem) ShareActivity.getShareItems(activity).get(position)).type == 2)
		{
			// When wxApi is null the install check is skipped and the share goes ahead.
			if (MyApplication.wxApi != null)
			{
				boolean wxInstalled = MyApplication.wxApi.isWXAppInstalled();
				if (!wxInstalled) 
				{
					ShareActivity.showMessage(activity, activity, activity.getString(
							R.string.msg_share_installwx));
					return;
				}
			}
		}
		
		
        // A new dialog replaces any earlier one stored on the activity each time an item is
        // tapped.
        ShareActivity.setProgressDialog(activity, new ProgressDialog(activity));
        ShareActivity.getProgressDialog(activity).setCancelable(true);
        ShareActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
        ShareActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.loadingstring1));
        ShareActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
        
        ShareActivity.getProgressDialog(activity).show();
                
        // The task receives this listener and the tapped position, which it can use to reach the
        // activity and the item.
        new Thread(new ShareItemTask(
        		this,
        		position)).start();
	}
}
