/*
 * Handles the back button of an InnerWebView: it steps the WebView back while it has history, and
 * otherwise finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.InnerWebView;

public final class InnerWebBackClickListener implements View.OnClickListener {
    private InnerWebView webView;

    public InnerWebBackClickListener(InnerWebView view) {
        webView = view;
    }

    @Override
    public final void onClick(View view) {
        if (InnerWebView.getWebView(webView).canGoBack()) {
            InnerWebView.getWebView(webView).goBack();
            // The forward icon follows the same rule as ForwardButtonRefresher: it is locked only
            // with at most one history entry and no forward step.
            if (InnerWebView.getHistory(webView).size() <= 1 && !InnerWebView.getWebView(webView).canGoForward()) {
                InnerWebView.getForwardButton(webView).setImageResource(R.drawable.button_icon_browserforward_lock);
            } else {
                InnerWebView.getForwardButton(webView).setImageResource(R.drawable.button_icon_browserforward);
            }
        } else {
            InnerWebView.getActivity(webView).finish();
        }
    }

}
