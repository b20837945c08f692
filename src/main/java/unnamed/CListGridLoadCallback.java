/*
 * When executed, passes the grid view's current list data to its activity's showListInfo, the same
 * call the update task makes after a load.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CListGridImgTxtView;

public final class CListGridLoadCallback implements ActionTask {
   private CListGridImgTxtView gridView;

   public CListGridLoadCallback(CListGridImgTxtView gridView) {
      this.gridView = gridView;
   }

   @Override
   public final void execute() {
      CListGridImgTxtView.getActivity(this.gridView).showListInfo(CListGridImgTxtView.getListData(this.gridView));
   }
}
