/*
 * Reports a failed load to the user as an alert that shows the exception's message, with retry and
 * close buttons. It keeps the loader as owner so the two button listeners can reach the same view.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ActionView;

final class ActionErrorTask implements Runnable {
   private Exception error;
   final ActionLoadRunnable owner;

   ActionErrorTask(ActionLoadRunnable owner, Exception error) {
      this.owner = owner;
      this.error = error;
   }

   @Override
   public final void run() {
      // Any failure while building or showing the dialog is swallowed, so the error flag is then
      // left unset.
      try {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActionView.getActivity(this.owner.view));
        builder.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new ActionErrorRetryListener(this)).setNegativeButton(R.string.close, new ActionErrorCloseListener(this));
        builder.show();
        // Marks on the view that an error dialog is up; this happens only after show() has
        // returned.
        ActionView.setErrorShown(this.owner.view, true);
      } catch (Exception e) {
         ;
      }
   }
}
