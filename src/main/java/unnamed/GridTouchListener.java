/*
 * Touch listener for a grid that keeps nothing and returns false, so every touch passes on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.view.CListGridView;

public final class GridTouchListener implements View.OnTouchListener {

   public GridTouchListener(CListGridView gridView) {
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      return false;
   }
}
