/*
 * Handles a tap on the loaded icon: when the task has links, it cancels the pending splash hide,
 * hides the splash at once and launches the first link as an action.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.main;

final class IconClickListener implements View.OnClickListener {
    private IconLoadTask task;

    IconClickListener(IconLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View view) {
        // With an empty list the tap does nothing and the splash keeps its timer.
        if (task.urls.size() > 0) {
            (main.getHandler(task.activity)).removeCallbacks(main.getHideSplashRunnable(task.activity));
            main.getSplashView(task.activity).setVisibility(View.GONE);
            ActionItem item=(ActionItem) task.urls.get(0);
            ActionLauncher.launch(task.activity, item,null);
        }
    }
}
