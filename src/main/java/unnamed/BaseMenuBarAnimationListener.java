/*
 * Tracks a menu bar's animation state. The animating flag is raised when an animation starts and
 * cleared when it ends; at the end the ended flag is also set.
 */
package unnamed;

import android.view.animation.Animation;

import com.brilevio.baoyou.client1893141.view.BaseMenuBar;

public final class BaseMenuBarAnimationListener implements Animation.AnimationListener {
   private BaseMenuBar menuBar;

   public BaseMenuBarAnimationListener(BaseMenuBar menuBar) {
      this.menuBar = menuBar;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      BaseMenuBar.setAnimationEnded(this.menuBar, true);
      BaseMenuBar.setAnimating(this.menuBar, false);
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
      ;
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      BaseMenuBar.setAnimating(this.menuBar, true);
   }
}
