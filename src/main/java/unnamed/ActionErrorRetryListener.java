/*
 * Retry button of the load-error dialog: it shows the view's progress dialog again, then reruns
 * the view's load runnable on a fresh background thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.ActionView;

final class ActionErrorRetryListener implements DialogInterface.OnClickListener {
   private ActionErrorTask owner;

   ActionErrorRetryListener(ActionErrorTask owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ActionView.getProgressDialog(this.owner.owner.view).show();
      (new Thread(ActionView.getLoadRunnable(this.owner.owner.view))).start();
   }
}
