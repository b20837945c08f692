package unnamed;

import com.brilevio.baoyou.client1893141.view.InnerWebView;

/**
 * Action task that shows the web view's current URL again in its activity.
 */
public final class WebViewRefresher implements ActionTask {

    private InnerWebView webView;

    public WebViewRefresher(InnerWebView view) {
        webView = view;
    }

    @Override
    public final void refresh() {
        InnerWebView.getActivity(webView).showPage(InnerWebView.getUrl(webView), null);
    }

}
