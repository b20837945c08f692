/*
 * Close button of the load-error dialog: it finishes the activity that hosts the failed view,
 * which it reaches through the error task's owning loader.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.ActionView;

final class ActionErrorCloseListener implements DialogInterface.OnClickListener {
   private ActionErrorTask owner;

   ActionErrorCloseListener(ActionErrorTask owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ActionView.getActivity(this.owner.owner.view).finish();
   }
}
