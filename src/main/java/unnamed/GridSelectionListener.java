/*
 * Highlights the selected grid item: the new view gets the listcolor_press background, and the
 * view selected before it goes back to the stored default color. Only one selected view is tracked
 * at a time.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListGridView;

public final class GridSelectionListener implements AdapterView.OnItemSelectedListener {
   private CListGridView gridView;
   private int defaultColor;
   private View selectedView;

   public GridSelectionListener(CListGridView gridView) {
      this.gridView = gridView;
      this.defaultColor = 0;
      this.selectedView = null;
   }

   @Override
   public final void onItemSelected(AdapterView parent, View selected, int position, long id) {
      try {
         if (this.selectedView != null) {
            this.selectedView.setBackgroundColor(this.defaultColor);
         }
         // The restore above uses the color stored by the previous selection, which from the first
         // selection on is listcolor1.
         this.defaultColor = this.gridView.getResources().getColor(R.color.listcolor1);
         this.selectedView = selected;
         selected.setBackgroundColor(selected.getResources().getColor(R.color.listcolor_press));
      } catch (Exception e) {
         ;
      }
   }

   @Override
   public final void onNothingSelected(AdapterView parent) {
      if (this.selectedView != null) {
         this.selectedView.setBackgroundColor(this.defaultColor);
      }
   }
}
