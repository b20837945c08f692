/*
 * Copies a row's non-hidden actions once, when built, then on a click lists their titles in a
 * dialog and launches the one picked. Both clicks go through this one object, so the dialog's
 * index always points into the same filtered list the titles came from.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.brilevio.baoyou.client1893141.R;

import java.util.ArrayList;

/**
 * The action button of a row with more than one visible action: lists them in a dialog and
 * launches the one picked.
 */
final class ActionOnClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
   private ItemListAdapter adapter;
   private ArrayList actions = new ArrayList();

   ActionOnClickListener(ItemListAdapter adapter, ActionEntry entry) {
      this.adapter = adapter;
      for (int i = 0; i < entry.actions.size(); i++) {
         if (!((ActionItem)entry.actions.get(i)).hidden) {
            this.actions.add(entry.actions.get(i));
         }
      }
   }

   @Override
   public final void onClick(View view) {
      CharSequence[] titles = new CharSequence[this.actions.size()];
      for (int i = 0; i < this.actions.size(); i++) {
         titles[i] = ((ActionItem)this.actions.get(i)).title;
      }
      new AlertDialog.Builder(this.adapter.activity)
            .setIcon(R.drawable.icon32x32)
            .setItems(titles, this)
            .show();
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // which is the position in the filtered list, so hidden actions never shift it; no inner
      // item is passed.
      ActionLauncher.launch(this.adapter.activity, (ActionItem)this.actions.get(which), null);
   }
}
