/*
 * Click handler for the single-action button of an ItemListAdapter row: it launches the action
 * through ActionLauncher with the adapter's activity and, for some actions, removes the row.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.CListView;

final class ListActionClickListener implements View.OnClickListener {
   private ItemListAdapter adapter;
   private ActionItem item;
   private ActionEntry entry;

   ListActionClickListener(ItemListAdapter adapter, ActionItem item, ActionEntry entry) {
      this.adapter = adapter;
      this.item = item;
      this.entry = entry;
   }

   @Override
   public final void onClick(View view) {
      ActionLauncher.launch(this.adapter.activity, this.item, null);
      // these actions remove the entry from the list afterwards
      if (this.item.actionId == 402 || this.item.kind == 1 && this.item.category == 4) {
         // Runs only for actionId 402, or kind 1 with category 4, since && binds tighter than ||;
         // kind 1 with category 3 keeps the entry.
         CListView.getItems(this.adapter.listView).remove(this.entry);
         // A new ItemListAdapter reads CListView.getItems again, so the removed entry's row is no
         // longer shown.
         CListView.getListView(this.adapter.listView).setAdapter(new ItemListAdapter(this.adapter.listView, this.adapter.activity));
      }

   }
}
