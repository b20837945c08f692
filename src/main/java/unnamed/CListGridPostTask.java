/*
 * Runs on the UI handler after a fetch whose status is unsuccessful and shows the result dialog
 * for that status on the grid view's activity.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

final class CListGridPostTask implements Runnable {
   private CListGridLoadTask task;
   private ActionResult result;
   private String text;

   CListGridPostTask(CListGridLoadTask task, ActionResult result, String text) {
      this.task = task;
      this.result = result;
      this.text = text;
   }

   @Override
   public final void run() {
      this.task.gridView.showResultDialog(CListGridImgTxtView.getActivity(this.task.gridView), this.result);
      ArrayList rows = new ArrayList();
      HashMap row = new HashMap();
      row.put("text", this.text);
      rows.add(row);
   }
}
