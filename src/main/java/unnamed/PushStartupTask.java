/*
 * Runnable that sets up push delivery according to the PushType string. For socket, it binds the
 * device token with the server once per token. It then starts the matching background service if
 * that service is not already running.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.push.TuisongService;

import com.brilevio.baoyou.client1893141.CheckNewService;
import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.main;

public final class PushStartupTask implements Runnable
{
	private Context context;
	
	public PushStartupTask(Context context)
	{
		this.context = context;
	}

	public final void run()
	{
		try
		{
			ApiHelper.printDebug("mSPUtil.getBoolean(haveSend) = " + main.getPrefs().getBoolean("haveSend"));
			ApiHelper.printDebug("mSPUtil.getString(TSID) = " + main.getPrefs().getString("TSID"));
			ApiHelper.printDebug("TSID = " + main.tsid);
			// Binds again when no bind was recorded or when the stored TSID differs from the
			// current main.tsid.
			if (!main.getPrefs().getBoolean("haveSend") || !main.getPrefs().getString("TSID").equals(main.tsid))
			{
				if (this.context.getString(R.string.PushType).equals("socket"))
				{
					ApiHelper.printDebug("sendToken");
					Context ctx = this.context;
					String token = main.tsid;
					String url = AppConfig.getApiUrl(ctx, "") + "/apns/Bind." + AppConfig.format + "?TOKEN=" + token + AppConfig.buildCommonParams(ctx);
					// The server reply is wrapped but not read, and the prefs below are written
					// only if the request did not throw.
					new ServerResponse(ActionRequester.request(ctx, url, 0, false, true));
					main.getPrefs().putString("TSID", main.tsid);
					main.getPrefs().putBoolean("haveSend", true);
				}
			}
		
			if (this.context.getString(R.string.PushType).equals("http"))
			{
				if (!main.isServiceRunning(this.context, "com.brilevio.baoyou.client1893141.CheckNewService"))
				{
					this.context.startService(new Intent(this.context, CheckNewService.class));
				}
			}
			
			if (this.context.getString(R.string.PushType).equals("socket"))
			{
				if (!main.isServiceRunning(this.context, "cn.zhui.push.TuisongService"))
				{
					this.context.startService(new Intent(this.context, TuisongService.class));
				}
			}
				
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// On any failure the haveSend flag is cleared, so the next run binds again.
			main.getPrefs().putString("TSID", "");
			main.getPrefs().putBoolean("haveSend", false);
		}
		
	}
}
