/*
 * Location listener that stores each fix on the main activity and in AppConfig.latLon. While no
 * list is loaded yet, a fix or a disabled provider starts the first content load.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import com.brilevio.baoyou.client1893141.main;

public final class LocationUpdateListener implements LocationListener
{
	private main activity;
	
	public LocationUpdateListener(main activity)
	{
		this.activity = activity;
	}

	public final void onLocationChanged(Location location)
	{
		main.setLocation(this.activity, location);
		// Stored as "latitude,longitude"; for example, 31.23 and 121.47 give "31.23,121.47".
		String coordinates = main.getLocation(this.activity).getLatitude() + "," + main.getLocation(this.activity).getLongitude();
		AppConfig.latLon = coordinates;
		if (main.getZidList(this.activity) == null)
		{
			ApiHelper.printDebug("locationManager.removeUpdates");
			String provider = location.getProvider();
			String networkProvider = "network";
			if (networkProvider.equals(provider))
			{
				main.getLocationManager(this.activity).removeUpdates(this);
			}

			if (!main.isLoading(this.activity))
			{
				ApiHelper.printDebug("loadContent 3");
				// The loading flag is set before the thread starts, so a later callback that sees
				// isLoading does not start a second loader.
				main.setLoading(this.activity, true);
				Thread loader = new Thread(main.getLoadContentRunnable(this.activity));
				loader.start();
			}
		}
	}

	public final void onStatusChanged(String provider, int status, Bundle extras)
	{
		// Only logs the new provider status; nothing else reacts to it.
		switch (status)
		{
			case LocationProvider.OUT_OF_SERVICE:
				ApiHelper.logInfo("GPS", "当前GPS状态为服务区外状态");
				break;
			case LocationProvider.TEMPORARILY_UNAVAILABLE:
				ApiHelper.logInfo("GPS", "当前GPS状态为暂停服务状态");
				break;
			case LocationProvider.AVAILABLE:
				ApiHelper.logInfo("GPS", "当前GPS状态为可见状态");
		}
	}

	public final void onProviderEnabled(String provider)
	{
	}

	public final void onProviderDisabled(String provider)
	{
		// Uses the same start-once guard as onLocationChanged, so content still loads when a
		// provider is turned off before any fix arrives.
		if (main.getZidList(this.activity) == null && !main.isLoading(this.activity))
		{
			main.setLoading(this.activity, true);
			Thread loader = new Thread(main.getLoadContentRunnable(this.activity));
			loader.start();
		}
	}
}
