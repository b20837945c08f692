/*
 * Routes a tap in a list dialog whose items are the result's actions, then an optional retry
 * entry, then a final entry.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.ActionView;

public final class ActionItemClickListener implements DialogInterface.OnClickListener {
   private ActionView view;
   private ActionResult result;
   private CharSequence[] items;

   public ActionItemClickListener(ActionView view, ActionResult result, CharSequence[] items) {
      this.view = view;
      this.result = result;
      this.items = items;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Below the action count, the tapped action is launched; an index equal to the count retries
      // unless noRetry is set; otherwise only the last item finishes the activity. Example: with 3
      // actions and 5 items, indices 0–2 launch, 3 retries and 4 closes.
      if(which < this.result.actions.size()) {
         ActionLauncher.launch(ActionView.getActivity(this.view), (ActionItem)this.result.actions.get(which), null);
      } else if(which == this.result.actions.size() && !this.result.noRetry) {
         ActionView.getProgressDialog(this.view).show();
         (new Thread(ActionView.getLoadRunnable(this.view))).start();
      } else if(which == this.items.length - 1) {
         ActionView.getActivity(this.view).finish();
      }

   }
}
