/*
 * WebViewClient for the inner web view. It reports load errors as toasts, records visited pages in
 * the web view's history stack, refreshes state when a page finishes, and routes clicked links
 * through ApiHelper.handleUrl. The error toast and the forward button refresh are posted to the
 * web view's handler rather than run inside the callback.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brilevio.baoyou.client1893141.view.InnerWebView;

public final class InnerWebViewClient extends WebViewClient
{
  final InnerWebView webView;

  public InnerWebViewClient(InnerWebView webView)
  {
    this.webView = webView;
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    InnerWebView.getHandler(this.webView).post(new ErrorToastTask(this, description));
  }

  @Override
  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    // Any SSL error cancels the load, so the page is not shown.
    handler.cancel();
  }

  @Override
  public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
  {
    // jump redirects on the app's own base url are not recorded
    if ((url.indexOf("Jump.aspx?") < 0) || (!url.startsWith(AppConfig.getApiUrl(view.getContext(), ""))))
      InnerWebView.getHistory(this.webView).push(new HistoryEntry(url, false, true));
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    view.getSettings().setBlockNetworkImage(false);
    InnerWebView.setTitle(this.webView, view.getTitle());
    // A page with no title gives null, which is stored as an empty string.
    if (InnerWebView.getTitle(this.webView) == null)
      InnerWebView.setTitle(this.webView, "");
    InnerWebView.getHandler(this.webView).post(new ForwardButtonRefresher(this));
    CookieSyncManager.getInstance().sync();
    new PageFetchTask(InnerWebView.getActivity(this.webView), url, 0).execute(new Object[0]);
    super.onPageFinished(view, url);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    UrlAction urlAction = ApiHelper.handleUrl(InnerWebView.getActivity(this.webView), url);
    boolean handled;
    // Ordinary links return false and load in the web view. An action group link is rewritten as
    // an actionitems URL with the parsed group id and passed to handleUrl again. Every other
    // action returns true, so the web view does not load the URL itself.
    if (urlAction.isCommonUrl)
    {
      super.shouldOverrideUrlLoading(view, url);
      handled = false;
    }
    else if (urlAction.type == UrlActionType.ACTIONGROUP)
    {
      int groupId = Integer.parseInt(urlAction.actionValue);
      ApiHelper.handleUrl(InnerWebView.getActivity(this.webView), "actionitems:" + groupId);
      handled = true;
    }
    else
    {
      handled = true;
    }
    return handled;
  }
}
