/*
 * Click listener that toggles the given menu bar each time the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.BaseMenuBar;

public final class BaseMenuBarClickListener implements View.OnClickListener {
   private BaseMenuBar menuBar;

   public BaseMenuBarClickListener(BaseMenuBar menuBar) {
      this.menuBar = menuBar;
   }

   @Override
   public final void onClick(View clicked) {
      this.menuBar.toggle();
   }
}
