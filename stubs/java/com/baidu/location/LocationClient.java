// Stand-in for the Baidu Location SDK's com.baidu.location.LocationClient. There is no location
// service here: the device's fix is whatever a run or a test hands to setLocation. A started
// client passes each new fix, and on requestLocation the current one, to its listeners on the
// main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {
	private static BDLocation current;
	private static ArrayList<LocationClient> startedClients = new ArrayList<LocationClient>();

	private Context context;
	private ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	// The device's fix from now on; every started client passes it on.
	public static synchronized void setLocation(BDLocation location) {
		current = location;
		for (LocationClient client : startedClients) {
			client.deliver(location);
		}
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		synchronized (LocationClient.class) {
			if (!started) {
				started = true;
				startedClients.add(this);
			}
		}
	}

	public void stop() {
		synchronized (LocationClient.class) {
			started = false;
			startedClients.remove(this);
		}
	}

	public boolean isStarted() {
		return started;
	}

	/**
	 * 0 when the current fix is on its way to the listeners; 1 when the client is not started;
	 * 2 when there is no fix yet.
	 */
	public int requestLocation() {
		synchronized (LocationClient.class) {
			if (!started) {
				return 1;
			}
			if (current == null) {
				return 2;
			}
			deliver(current);
			return 0;
		}
	}

	private void deliver(BDLocation location) {
		new Handler(Looper.getMainLooper()).post(new Delivery(new ArrayList<BDLocationListener>(listeners), location));
	}

	static final class Delivery implements Runnable {
		private ArrayList<BDLocationListener> listeners;
		private BDLocation location;

		Delivery(ArrayList<BDLocationListener> listeners, BDLocation location) {
			this.listeners = listeners;
			this.location = location;
		}

		public void run() {
			for (BDLocationListener listener : listeners) {
				listener.onReceiveLocation(location);
			}
		}
	}
}
