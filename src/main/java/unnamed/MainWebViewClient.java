/*
 * WebView client for the main page. It logs page starts and cancels loads that hit SSL errors.
 * When a page finishes, it switches the screen from splash to content. Special URLs are routed to
 * actions or action groups from the loaded list instead of being opened in the WebView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.main;

public final class MainWebViewClient extends WebViewClient
{
	private main activity;
	
	public MainWebViewClient(main activity)
	{
		this.activity = activity;
	}

	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		ApiHelper.logDebug("AppDebug", "onPageStarted:" + url);
	}

	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		handler.cancel();
	}

	public final void onPageFinished(WebView view, String url)
	{
		ApiHelper.logDebug("AppDebug", "onPageFinished");
		super.onPageFinished(view, url);
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		this.activity.findViewById(R.id.splash).setVisibility(View.GONE);
		this.activity.findViewById(R.id.logoview).setVisibility(View.GONE);
		this.activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
		this.activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
		// Marks content as loaded and clears the loading flag that the location callbacks check
		// before starting a loader.
		main.setContentLoaded(true);
		main.setLoading(this.activity, false);
		CookieSyncManager.getInstance().sync();
		(new PageFetchTask(this.activity, url, 0)).execute(new Object[0]);
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		ApiHelper.logDebug("AppDebug", "shouldOverrideUrlLoading:" + url);
		UrlAction action = ApiHelper.handleUrl(this.activity, url);
		
		if (action.type == UrlActionType.ACTION)
		{
			// actionValue is an index into actions. For example, "2" launches actions.get(2) only
			// when there are at least three actions; otherwise nothing happens.
			if (main.getZidList(this.activity).actions.size() > Integer.parseInt(action.actionValue))
			{
				ActionItem item = (ActionItem)main.getZidList(this.activity).actions.get(Integer.parseInt(action.actionValue));
				ActionLauncher.launch(this.activity, item, null);
			}
		}
		else if (action.type == UrlActionType.ACTIONGROUP)
		{
			int groupId = Integer.parseInt(action.actionValue);
			boolean found = false;
			// The loop keeps going after a match, so every group with this id is processed. A
			// group with several items launches its first item with an InnerItem wrapping the
			// group. A group with one item launches that item alone. An empty group still counts
			// as found.
			for (int index = 0; index < main.getZidList(this.activity).actionGroups.size(); index++)
			{
				ModuleInfo group = (ModuleInfo)main.getZidList(this.activity).actionGroups.get(index);
				if (group.id == groupId)
				{
					if (group.items.size() > 1)
					{
						InnerItem inner = new InnerItem(true, group, null);
						ActionLauncher.launch(this.activity, (ActionItem)group.items.get(0), inner);
						found = true;
					}
					else
					{
						if (group.items.size() == 1)
						{
							ActionLauncher.launch(this.activity, (ActionItem)group.items.get(0), null);
						}
						found = true;
					}
				}
			}
			if (!found)
			{
				// No group matched, so the id is handled as an actionitems: URL; the returned
				// action is not used.
				ApiHelper.handleUrl(this.activity, "actionitems:" + groupId);
			}
		}
		else if (action.isCommonUrl)
		{
			// Returning false lets the WebView load ordinary URLs itself. Every other case returns
			// true, and the WebView does not navigate.
			super.shouldOverrideUrlLoading(view, url);
			return false;
		}
			
		return true;
	}
}
