/*
 * WebViewClient for HtmlModeActivity. It keeps the activity's own history stack and title in step
 * with page loads and syncs cookies. Link clicks are routed through ApiHelper. Load errors become
 * toasts posted through the activity's handler, and each finished page also starts a PageFetchTask
 * for its URL.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brilevio.baoyou.client1893141.HtmlModeActivity;
import com.brilevio.baoyou.client1893141.R;

public final class HtmlWebViewClient extends WebViewClient {
	public HtmlWebViewClient(HtmlModeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling aborts any page whose certificate check fails, with no prompt.
        handler.cancel();
    }
	
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		activity.handler.post(new ErrorToastRunnable(this, description));
	}
	
	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // The only URLs kept out of the history are those that contain Jump.aspx? and also start
        // with the URL that AppConfig.getApiUrl returns.
        if(url.indexOf("Jump.aspx?") < 0 || !url.startsWith(AppConfig.getApiUrl(view.getContext(), ""))) {
        	activity.history.push(new HistoryEntry(url, false, true));
        }
	}
	
	@Override
	public final void onPageFinished(WebView view, String url) {
		view.getSettings().setBlockNetworkImage(false);
		
		// With a fixed title the page title is neither shown nor stored; otherwise the stored
		// title is the raw string and may be null.
		if(!activity.webModeInfo.fixedTitle) {
			if(view.getTitle() != null) activity.setTitle(Html.fromHtml(view.getTitle()));
			else                        activity.setTitle(R.string.app_name);
			
			activity.title = view.getTitle();
		}
		
        CookieSyncManager.getInstance().sync();
        new PageFetchTask(activity, url, 0).execute(new Object[0]);
        
        super.onPageFinished(view, url);
	}
	
	@Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlAction actionInfo = ApiHelper.handleUrl(activity, url);
		
		// Common URLs return false, so the WebView loads them itself; every other kind is consumed
		// by returning true.
		if(actionInfo.isCommonUrl) {
			super.shouldOverrideUrlLoading(view, url);
			return false;
		}
		else if(actionInfo.type == UrlActionType.ACTIONGROUP) {
			// actionValue must be an integer string, or parseInt throws. Example: "03" becomes
			// actionitems:3, which is passed through handleUrl again.
			int index = Integer.parseInt(actionInfo.actionValue);
			
			String newUrl = "actionitems:" + index;
			ApiHelper.handleUrl(activity, newUrl);
  	        return true;
		}
		else {
			return true;
		}
    }
	
	final HtmlModeActivity activity;
}
