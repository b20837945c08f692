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

  public InnerWebViewClient(InnerWebView paramInnerWebView)
  {
    this.webView = paramInnerWebView;
  }

  @Override
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    // The error toast is posted to the view's handler with the failure description.
    InnerWebView.getHandler(this.webView).post(new ErrorToastTask(this, paramString1));
  }

  @Override
  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    // Any SSL error cancels the load.
    paramSslErrorHandler.cancel();
  }

  @Override
  public final void doUpdateVisitedHistory(WebView paramWebView, String paramString, boolean paramBoolean)
  {
    // jump redirects on the app's own base url are not recorded
    if ((paramString.indexOf("Jump.aspx?") < 0) || (!paramString.startsWith(AppConfig.getApiUrl(paramWebView.getContext(), ""))))
      InnerWebView.getHistory(this.webView).push(new HistoryEntry(paramString, false, true));
  }

  @Override
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    // Images are unblocked once the page has finished, which undoes the blocking set before a
    // reload.
    paramWebView.getSettings().setBlockNetworkImage(false);
    InnerWebView.setTitle(this.webView, paramWebView.getTitle());
    // getTitle() may return null. An empty string is stored instead, so later reads see a non-null
    // title.
    if (InnerWebView.getTitle(this.webView) == null)
      InnerWebView.setTitle(this.webView, "");
    InnerWebView.getHandler(this.webView).post(new ForwardButtonRefresher(this));
    // Cookies set by the page are synced to storage through CookieSyncManager.
    CookieSyncManager.getInstance().sync();
    new PageFetchTask(InnerWebView.getActivity(this.webView), paramString, 0).execute(new Object[0]);
    super.onPageFinished(paramWebView, paramString);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    // Returning false lets the WebView load the url itself. Returning true means the app took it
    // over.
    UrlAction localUrlAction = ApiHelper.handleUrl(InnerWebView.getActivity(this.webView), paramString);
    boolean bool;
    if (localUrlAction.isCommonUrl)
    {
      super.shouldOverrideUrlLoading(paramWebView, paramString);
      bool = false;
    }
    else if (localUrlAction.type == UrlActionType.ACTIONGROUP)
    {
      // The value must be an integer string, or parseInt throws NumberFormatException out of this
      // callback. For example, "12" becomes "actionitems:12".
      int i = Integer.parseInt(localUrlAction.actionValue);
      ApiHelper.handleUrl(InnerWebView.getActivity(this.webView), "actionitems:" + i);
      bool = true;
    }
    else
    {
      bool = true;
    }
    return bool;
  }
}
