/*
 * Delivers a file-chooser result for request code 1 to the InnerWebView's pending upload callback.
 * A cancelled result, or one with no intent, passes null, so the waiting page still gets an
 * answer. The callback is then cleared, so each one is used once.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.brilevio.baoyou.client1893141.view.InnerWebView;

public final class FileChooserResultHandler implements ActivityResultCallback {
    private InnerWebView webView;

    public FileChooserResultHandler(InnerWebView view) {
        webView = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1 && InnerWebView.getUploadCallback(webView) != null) {
            Uri uri = null;
            if (intent != null && resultCode == Activity.RESULT_OK) {
                uri = intent.getData();
            }
            InnerWebView.getUploadCallback(webView).onReceiveValue(uri);
            InnerWebView.setUploadCallback(webView, null);
        }
    }
}
