/*
 * Touch listener for ItemListAdapter rows: it sets the press color on ACTION_DOWN and listcolor1
 * on any action other than ACTION_MOVE, such as up or cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.R;

final class PressHighlightListener implements View.OnTouchListener {

   PressHighlightListener(ItemListAdapter adapter) {
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
      } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
         view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
      }
      // Returning false leaves the event unconsumed, so the row's click listener still runs.
      return false;
   }
}
