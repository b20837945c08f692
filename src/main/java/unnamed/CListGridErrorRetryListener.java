/*
 * Retry button of the grid's load-error dialog. It shows the grid view's progress dialog again,
 * which the load task dismissed on failure, and starts the load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.CListGridImgTxtView;

final class CListGridErrorRetryListener implements DialogInterface.OnClickListener {
   private CListGridErrorTask errorTask;

   CListGridErrorRetryListener(CListGridErrorTask errorTask) {
      this.errorTask = errorTask;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      CListGridImgTxtView.getProgressDialog(this.errorTask.task.gridView).show();
      (new Thread(CListGridImgTxtView.getLoadRunnable(this.errorTask.task.gridView))).start();
   }
}
