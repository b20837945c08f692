/*
 * As an ActionTask, resets the hosting activity's title from the InnerWebView's current URL,
 * passing a null list.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.InnerWebView;

public final class WebViewRefresher implements ActionTask {

    private InnerWebView webView;

    public WebViewRefresher(InnerWebView view) {
        webView = view;
    }

    @Override
    public final void execute() {
        InnerWebView.getActivity(webView).setTitleAndList(InnerWebView.getUrl(webView), null);
    }

}
