/*
 * Catches downloads requested from a WebView in HtmlModeActivity and asks the user to confirm
 * before anything happens. The confirm button gets a DownloadStartClickListener carrying the
 * requested url, and the cancel button gets a DownloadCancelClickListener. Only the url is passed
 * on; the user agent, content disposition, mime type and length go unused.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.brilevio.baoyou.client1893141.HtmlModeActivity;
import com.brilevio.baoyou.client1893141.R;

//下载确认对话框
public final class DownloadConfirmListener implements DownloadListener {
    final HtmlModeActivity activity;

    public DownloadConfirmListener(HtmlModeActivity htmlModeActivity) {
        this.activity = htmlModeActivity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent,
                                      String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(
                this.activity)
                .setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt)
                .setMessage(R.string.warnstring3)
                .setPositiveButton(R.string.ensure, new DownloadStartClickListener(this, url))
                .setNegativeButton(R.string.cancel, new DownloadCancelClickListener(this)).show();
    }
}
