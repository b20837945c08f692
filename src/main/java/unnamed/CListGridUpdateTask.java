/*
 * UI-side step after a successful grid fetch. It either clears both item lists or strips a
 * trailing marker from each, then shows the empty or normal page header from the labels. It
 * appends the fetched entries to the text list, or, when there are none, the fetched images to the
 * image list. Page 1 installs a new adapter; later pages give the current adapter the grown list
 * and notify it. At the end it clears the loading flag, reports the list data to the activity and
 * dismisses the spinner.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.Iterator;

public final class CListGridUpdateTask implements Runnable {
   private CListGridImgTxtView gridView;

   public CListGridUpdateTask(CListGridImgTxtView gridView) {
      this.gridView = gridView;
   }

   @Override
   public final void run() {
      // Clear-on-load replaces both lists outright; the scroll listener turns it off so that a
      // further page is appended.
      if(CListGridImgTxtView.isClearOnLoad(this.gridView)) {
         CListGridImgTxtView.getImgTxtItems(this.gridView).clear();
         CListGridImgTxtView.getImageItems(this.gridView).clear();
      } else {
         // Drop the trailing loading marker before appending the new page
         if(CListGridImgTxtView.getImgTxtItems(this.gridView).size() > 0) {
            ArrayList imgTxtItems = CListGridImgTxtView.getImgTxtItems(this.gridView);
            ArrayList currentImgTxtItems = CListGridImgTxtView.getImgTxtItems(this.gridView);
            // Only a SummaryItem in last place is removed; a regular entry at the end stays.
            if(imgTxtItems.get(currentImgTxtItems.size() - 1) instanceof SummaryItem) {
               CListGridImgTxtView.getImgTxtItems(this.gridView).remove(CListGridImgTxtView.getImgTxtItems(this.gridView).size() - 1);
               // With a page count of 1, the adapter is pointed at the trimmed list and notified
               // at once, so the removed marker disappears from view.
               if(CListGridImgTxtView.getPageCount(this.gridView) == 1) {
                  GridImgTxtAdapter adapter = (GridImgTxtAdapter)CListGridImgTxtView.getGridView(this.gridView).getAdapter();
                  adapter.items = CListGridImgTxtView.getImgTxtItems(this.gridView);
                  adapter.notifyDataSetChanged();
               }
            }
         }

         if(CListGridImgTxtView.getImageItems(this.gridView).size() > 0) {
            ArrayList imageItems = CListGridImgTxtView.getImageItems(this.gridView);
            ArrayList currentImageItems = CListGridImgTxtView.getImageItems(this.gridView);
            // The image list uses its own marker type, SeeMoreNewsItem.
            if(imageItems.get(currentImageItems.size() - 1) instanceof SeeMoreNewsItem) {
               CListGridImgTxtView.getImageItems(this.gridView).remove(CListGridImgTxtView.getImageItems(this.gridView).size() - 1);
               if(CListGridImgTxtView.getPageCount(this.gridView) == 1) {
                  GridImageAdapter adapter = (GridImageAdapter)CListGridImgTxtView.getGridView(this.gridView).getAdapter();
                  adapter.items = CListGridImgTxtView.getImageItems(this.gridView);
                  adapter.notifyDataSetChanged();
               }
            }
         }
      }

      if(CListGridImgTxtView.getImgTxtItems(this.gridView).size() <= 0 && CListGridImgTxtView.getImageItems(this.gridView).size() <= 0) {
         this.gridView.showEmptyPage(CListGridImgTxtView.getListData(this.gridView).labels);
      } else {
         CListGridImgTxtView.showPageInfo(this.gridView, CListGridImgTxtView.getListData(this.gridView).labels);
      }

      // Text entries take priority: images are appended only when the fetched page has no entries.
      if(CListGridImgTxtView.getListData(this.gridView).entries.size() > 0) {
         Iterator entryIterator = CListGridImgTxtView.getListData(this.gridView).entries.iterator();

         while(entryIterator.hasNext()) {
            ActionEntry entry = (ActionEntry)entryIterator.next();
            CListGridImgTxtView.getImgTxtItems(this.gridView).add(entry);
         }

         // From page 2 on, the existing adapter receives the grown list and is notified, and any
         // failure there is ignored; page 1 gets a new adapter built from the grid view.
         if(CListGridImgTxtView.getPage(this.gridView) > 1) {
            try {
               GridImgTxtAdapter adapter = (GridImgTxtAdapter)CListGridImgTxtView.getGridView(this.gridView).getAdapter();
               adapter.items = CListGridImgTxtView.getImgTxtItems(this.gridView);
               adapter.notifyDataSetChanged();
            } catch (Exception e) {
               ;
            }
         } else {
            CListGridImgTxtView.getGridView(this.gridView).setAdapter(new GridImgTxtAdapter(this.gridView, CListGridImgTxtView.getActivity(this.gridView)));
         }
      } else if(CListGridImgTxtView.getListData(this.gridView).imageItems.size() > 0) {
         Iterator imageIterator = CListGridImgTxtView.getListData(this.gridView).imageItems.iterator();

         while(imageIterator.hasNext()) {
            GalleryImageItem image = (GalleryImageItem)imageIterator.next();
            CListGridImgTxtView.getImageItems(this.gridView).add(image);
         }

         if(CListGridImgTxtView.getPage(this.gridView) > 1) {
            try {
               GridImageAdapter adapter = (GridImageAdapter)CListGridImgTxtView.getGridView(this.gridView).getAdapter();
               adapter.items = CListGridImgTxtView.getImageItems(this.gridView);
               adapter.notifyDataSetChanged();
            } catch (Exception e) {
               ;
            }
         } else {
            CListGridImgTxtView.getGridView(this.gridView).setAdapter(new GridImageAdapter(this.gridView, CListGridImgTxtView.getActivity(this.gridView)));
         }
      }

      // Loading is cleared only at the end, so the scroll listener cannot start the next page
      // while this one is still being merged.
      CListGridImgTxtView.setLoading(this.gridView, false);
      CListGridImgTxtView.getActivity(this.gridView).showListInfo(CListGridImgTxtView.getListData(this.gridView));
      // Dismissed last, after the activity has received the new list data.
      CListGridImgTxtView.getProgressDialog(this.gridView).dismiss();
   }
}
