/*
 * Handles a choice in the grid's result dialog, whose entries are the result's actions followed by
 * an optional retry entry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.CListGridImgTxtView;

public final class CListGridItemClickListener implements DialogInterface.OnClickListener {
   private CListGridImgTxtView gridView;
   private ActionResult result;
   private Context context;
   private CharSequence[] items;

   public CListGridItemClickListener(CListGridImgTxtView gridView, ActionResult result, Context context, CharSequence[] items) {
      this.gridView = gridView;
      this.result = result;
      this.context = context;
      this.items = items;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The progress dialog is dismissed before any branch runs, so a retry reloads without a
      // visible spinner.
      CListGridImgTxtView.getProgressDialog(this.gridView).dismiss();
      // An index below the action count launches that action with the stored context. An index
      // equal to the count restarts the load unless noRetry is set. Any other index does nothing
      // further.
      if(which < this.result.actions.size()) {
         ActionLauncher.launch(this.context, (ActionItem)this.result.actions.get(which), null);
      } else if(which == this.result.actions.size() && !this.result.noRetry) {
         Thread loader = new Thread(CListGridImgTxtView.getLoadRunnable(this.gridView));
         loader.start();
      } else {
         CharSequence[] options = this.items;
      }

   }
}
