/*
 * Runnable that renders the loaded module page into the main activity's module layout, applying
 * its background colour and image. It switches from the splash to the content screen once the page
 * is added.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.main;

public final class ModuleLoadTask implements Runnable
{
	private main activity;
	
	public ModuleLoadTask(main activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		// A colour of 0 counts as unset and leaves the layout's background unchanged.
		if (main.getZidList(this.activity).modulePage.backgroundColor != 0)
		{
			main.getModuleLayout(this.activity).setBackgroundColor(main.getZidList(this.activity).modulePage.backgroundColor);
		}
		
		if (main.getZidList(this.activity).modulePage.backgroundImage != null && !main.getZidList(this.activity).modulePage.backgroundImage.equals(""))
		{
			BackgroundTask backgroundTask = new BackgroundTask(this.activity, main.getModuleLayout(this.activity), main.getZidList(this.activity).modulePage.backgroundImage);
			backgroundTask.execute(new Object[0]);
		}
		ApiHelper.printDebug("addModulePage          1");
		// The splash gives way to content only when addModulePage reports success; on false, the
		// loading flag is left as it was.
		if (main.getModuleLayout(this.activity).addModulePage(main.getZidList(this.activity).modulePage))
		{
			main.getModuleLayout(this.activity).setVisibility(View.VISIBLE);
			this.activity.findViewById(R.id.splash).setVisibility(View.GONE);
			this.activity.findViewById(R.id.logoview).setVisibility(View.GONE);
			this.activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
			this.activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
			main.setContentLoaded(true);
			main.setLoading(this.activity, false);
		}
	}
}
