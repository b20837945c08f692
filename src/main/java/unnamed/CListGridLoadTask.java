/*
 * Loads one page of grid data in the background. It fetches with the view's request id, page and
 * request parameter, and stores the result on the view. An unsuccessful status posts a result
 * dialog; a successful one asks the view to post the list update. An exception posts the error
 * dialog instead.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CListGridImgTxtView;

public final class CListGridLoadTask implements Runnable {
   final CListGridImgTxtView gridView;

   public CListGridLoadTask(CListGridImgTxtView gridView) {
      this.gridView = gridView;
   }

   @Override
   public final void run() {
      // The loading flag keeps the scroll listener from starting a second load. It is cleared
      // below on exception, and by the update task on success.
      CListGridImgTxtView.setLoading(this.gridView, true);

      try {
         CListGridImgTxtView.setListData(this.gridView, ApiHelper.fetchList(CListGridImgTxtView.getActivity(this.gridView), CListGridImgTxtView.getRequestId(this.gridView), "", CListGridImgTxtView.getPage(this.gridView), 0, CListGridImgTxtView.getRequestParam(this.gridView)));
         // Cleared after any fetch that returns, even one whose status is unsuccessful.
         CListGridImgTxtView.setFirstLoad(this.gridView, false);
         if(!CListGridImgTxtView.getListData(this.gridView).status.success) {
            ActionResult result = CListGridImgTxtView.getListData(this.gridView).status;
            String message = CListGridImgTxtView.getListData(this.gridView).status.message;
            CListGridImgTxtView.getUiHandler(this.gridView).post(new CListGridPostTask(this, result, message));
         } else {
            CListGridImgTxtView.postListUpdate(this.gridView);
         }
      } catch (Exception e) {
         // The spinner is dismissed here so that the retry listener can show it again.
         CListGridImgTxtView.getProgressDialog(this.gridView).dismiss();
         CListGridImgTxtView.setLoading(this.gridView, false);
         CListGridImgTxtView.getUiHandler(this.gridView).post(new CListGridErrorTask(this, e));
      }

   }
}
