/*
 * Tracks a menu bar's slide animation. The bar is flagged as animating when the animation starts,
 * and when it ends both the switching and animating flags are cleared.
 */
package unnamed;

import android.view.animation.Animation;

import com.brilevio.baoyou.client1893141.view.BaseMenuBar;

public final class MenuBarAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;

	public MenuBarAnimationListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(this.menuBar, true);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setSwitching(this.menuBar, false);
		BaseMenuBar.setAnimating(this.menuBar, false);
	}
}
