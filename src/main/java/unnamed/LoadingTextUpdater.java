/*
 * Sets the launch screen text to the first loading message. StartUpLoader posts this as its first
 * step.
 */
package unnamed;

import android.widget.TextView;

import com.brilevio.baoyou.client1893141.R;

final class LoadingTextUpdater implements Runnable {
    private StartUpLoader loader;

    LoadingTextUpdater(final StartUpLoader loader) {
        this.loader = loader;
    }

    @Override public final void run() {
        ((TextView) this.loader.activity.findViewById(R.id.launchtxt)).setText(R.string.loadingstring1);
    }
}
