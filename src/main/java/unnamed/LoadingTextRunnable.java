/*
 * Sets the launch screen's text to the loading-icon prompt followed by the given text in double
 * quotes and an ellipsis, e.g. text Home shows the prompt, then "Home"...
 */
package unnamed;

import android.widget.TextView;

import com.brilevio.baoyou.client1893141.R;

final class LoadingTextRunnable implements Runnable {
    private StartUpLoader host;
    private String text;

    LoadingTextRunnable(StartUpLoader host, String text) {
        this.host = host;
        this.text = text;
    }

    @Override
    public final void run() {
        TextView textview = (TextView) host.activity.findViewById(R.id.launchtxt);
        textview.setText((new StringBuilder()).append(host.activity.getString(R.string.loadicon)).append("\"").append(text).append("\"...").toString());
    }
}
