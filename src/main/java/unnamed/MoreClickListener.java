/*
 * Unlike MoreActionsClickListener, it lists every action of the item, hidden ones included, and
 * its dialog has no title.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.brilevio.baoyou.client1893141.R;

/**
 * The ">>" button of a row with several actions: lists them in a dialog and launches the one
 * picked.
 */
final class MoreClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
   private PlainListAdapter adapter;
   private GalleryImageItem item;

   MoreClickListener(PlainListAdapter adapter, GalleryImageItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      // One title per action in list order, so a dialog position equals the index into
      // item.actions.
      CharSequence[] titles = new CharSequence[this.item.actions.size()];
      for (int i = 0; i < this.item.actions.size(); i++) {
         titles[i] = ((ActionItem)this.item.actions.get(i)).title;
      }
      new AlertDialog.Builder(this.adapter.activity)
            .setIcon(R.drawable.icon32x32)
            .setItems(titles, this)
            .show();
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The picked row position is used directly as the action index, with no tabs attached.
      ActionLauncher.launch(this.adapter.activity, (ActionItem)this.item.actions.get(which), null);
   }
}
