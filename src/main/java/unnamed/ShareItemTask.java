package unnamed;

import android.content.Intent;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.ShareActivity;

/**
 * Shares the screen's item through the chosen target. It first runs on a worker thread to gather
 * the title, link, picture and description, then posts itself to the UI thread to send them.
 */
final class ShareItemTask implements Runnable
{
	private ShareItemClickListener listener;
	private int position;
	private boolean prepared = false;
	private String title;
	private String url;
	private String imageUrl;
	private String description;
	
	ShareItemTask(ShareItemClickListener listener, int position)
	{
		this.listener = listener;
		this.position = position;
	}
	
	@Override
	public final void run()
	{
		ShareActivity activity = listener.activity;
		if (!prepared)
		{
			Intent intent = activity.getIntent();
			ActionItem item = (ActionItem) intent.getSerializableExtra("ActionItem");
			title = intent.getStringExtra("Title");
			imageUrl = intent.getStringExtra("ImageURL");
			description = intent.getStringExtra("Description");
			url = "";
			if (item != null)
			{
				if (title == null)
					title = item.title;
				if (imageUrl == null)
					imageUrl = item.imageUrl;
				if (description == null)
					description = item.description;
				url = item.url;
			}
			if (title == null)
				title = "";
			if (imageUrl == null)
				imageUrl = "";
			if (description == null)
				description = "";
			// Items without an address of their own share the app's page.
			if (url == null || url.equals(""))
				url = "http://app.appmaker.example/m/s" + activity.getString(R.string.SCID) + ".aspx";
			prepared = true;
			ShareActivity.getHandler(activity).post(this);
			return;
		}
		
		if (ShareActivity.getProgressDialog(activity) != null)
			ShareActivity.getProgressDialog(activity).dismiss();
		int type = ((ShareItem) ShareActivity.getShareItems(activity).get(position)).type;
		if (type == 1 || type == 2)
		{
			new WeixinShareTask(imageUrl, url, description, title, type == 2).execute();
		}
		else
		{
			ActionLauncher.share(activity, title, url);
		}
	}
}
