/*
 * Click handler for one label built by LabelAdapter: it stores the label's ActionItem as the
 * grid's selected label, then calls the grid's reloadData, both through static CListGridImgTxtView
 * methods.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.CListGridImgTxtView;

final class LabelClickListener implements View.OnClickListener {
   private LabelAdapter adapter;
   private ActionItem item;

   LabelClickListener(LabelAdapter adapter, ActionItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      CListGridImgTxtView.setSelectedLabel(this.adapter.gridView, this.item);
      CListGridImgTxtView.reloadData(this.adapter.gridView);
   }
}
