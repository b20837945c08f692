/*
 * Close button of the grid's load-error dialog: it finishes the activity that owns the grid view,
 * reached through the error task and its load task.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.CListGridImgTxtView;

final class CListGridErrorCloseListener implements DialogInterface.OnClickListener {
   private CListGridErrorTask errorTask;

   CListGridErrorCloseListener(CListGridErrorTask errorTask) {
      this.errorTask = errorTask;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      CListGridImgTxtView.getActivity(this.errorTask.task.gridView).finish();
   }
}
