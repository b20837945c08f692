/*
 * The load task posts this to the grid view's UI handler when fetching throws. It shows an alert
 * with the exception's message and retry and close buttons.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListGridImgTxtView;

final class CListGridErrorTask implements Runnable {
   private Exception error;
   final CListGridLoadTask task;

   CListGridErrorTask(CListGridLoadTask task, Exception error) {
      this.task = task;
      this.error = error;
   }

   @Override
   public final void run() {
      // Failures while building or showing the dialog are swallowed, so no retry is offered in
      // that case.
      try {
        AlertDialog.Builder builder = new AlertDialog.Builder(CListGridImgTxtView.getActivity(this.task.gridView));
        builder.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new CListGridErrorRetryListener(this)).setNegativeButton(R.string.close, new CListGridErrorCloseListener(this));
        builder.show();
      } catch (Exception e) {
         ;
      }
   }
}
