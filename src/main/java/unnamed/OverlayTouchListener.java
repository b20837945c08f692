/*
 * Touch listener that lets a tap dismiss the splash at once: it cancels the pending hide-splash
 * runnable, hides the splash and consumes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.main;

public final class OverlayTouchListener implements View.OnTouchListener
{
	private main activity;
	
	public OverlayTouchListener(main activity)
	{
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		main.getHandler(this.activity).removeCallbacks(main.getHideSplashRunnable(this.activity));
		main.getSplashView(this.activity).setVisibility(View.GONE);
		return true;
	}
}
