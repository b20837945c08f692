/*
 * Runnable that hides the main activity's splash view: it starts a one-second fade from opaque to
 * transparent and sets the view GONE in the same call.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.brilevio.baoyou.client1893141.main;

public final class FadeOutRunnable implements Runnable
{
	private main activity;
	
	public FadeOutRunnable(main activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(1000L);
		main.getSplashView(this.activity).startAnimation(animation);
		main.getSplashView(this.activity).setVisibility(View.GONE);
	}
}
