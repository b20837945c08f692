/*
 * Refreshes the InnerWebView controls when run: the forward button gets its locked icon only when
 * the history holds at most one entry and the WebView cannot go forward. The activity title is
 * then reset from the current URL, with a null list.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.InnerWebView;

final class ForwardButtonRefresher implements Runnable {
    private InnerWebViewClient host;

    ForwardButtonRefresher(InnerWebViewClient client) {
        host = client;
    }

    @Override
    public final void run() {
        if (InnerWebView.getHistory(host.webView).size() <= 1 && !InnerWebView.getWebView(host.webView).canGoForward()) {
            InnerWebView.getForwardButton(host.webView).setImageResource(R.drawable.button_icon_browserforward_lock);
        } else {
            InnerWebView.getForwardButton(host.webView).setImageResource(R.drawable.button_icon_browserforward);
        }
        InnerWebView.getActivity(host.webView).setTitleAndList(InnerWebView.getUrl(host.webView), null);
    }
}
