/*
 * Shows the splash view in the configured background color and posts the activity's hide-splash
 * runnable after the configured delay; IconClickListener removes that same runnable to hide the
 * splash early.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.main;

final class ShowLaunchRunnable implements Runnable {
    private StartUpLoader host;

    ShowLaunchRunnable(StartUpLoader host) {
        this.host = host;
    }

    @Override
    public final void run() {
        main.getSplashView(host.activity).setBackgroundColor(main.getZidList(host.activity).splash.backgroundColor);
        main.getSplashView(host.activity).setVisibility(View.VISIBLE);
        (main.getHandler(host.activity)).postDelayed(main.getHideSplashRunnable(host.activity), main.getZidList(host.activity).splash.delay);
    }
}
