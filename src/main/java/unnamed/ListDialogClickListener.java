/*
 * Click handler for a choice dialog over a CListView. An index below the number of actions
 * launches that ActionItem. The index equal to that number starts the list's load task on a new
 * thread, unless data.noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.CListView;

public final class ListDialogClickListener implements DialogInterface.OnClickListener {
   private CListView listView;
   private ActionResult data;
   private Context context;
   private CharSequence[] items;
   
   public ListDialogClickListener(CListView listView, ActionResult data, Context context, CharSequence[] items) {
      this.listView = listView;
      this.data = data;
      this.context = context;
      this.items = items;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // With 3 actions, which 0 to 2 launch an action and 3 starts the load task when noRetry is
      // false; any other index launches nothing and starts no thread.
      if (which < data.actions.size()) {
         ActionLauncher.launch(context, (ActionItem)data.actions.get(which), null);
      } else if (which == data.actions.size() && this.data.noRetry == false) {
         // the entry right after the actions runs the list's extra task
         new Thread(CListView.getLoadTask(this.listView)).start();
      } else {
         CharSequence[] items = this.items;
      }
   }
}
