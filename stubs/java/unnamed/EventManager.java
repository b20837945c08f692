// Stand-in for the CNZZ-style statistics agent's event queue. There is no statistics server
// here: each posted event is handed, in order, to one worker thread, which logs it under the tag
// "CNZZ".
package unnamed;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventManager {
	private static EventManager instance;

	private ExecutorService worker = Executors.newSingleThreadExecutor();
	private int pending;

	public static synchronized EventManager getInstance() {
		if (instance == null) {
			instance = new EventManager();
		}
		return instance;
	}

	// what tells the kind of message (3 starts a session, 1 carries an event record in data).
	public void post(int what, int arg1, int arg2, String data) {
		synchronized (this) {
			pending++;
		}
		worker.execute(new EventSend(this, what, arg1, arg2, data));
	}

	public synchronized boolean hasPendingEvents() {
		return pending > 0;
	}

	synchronized void sent() {
		pending--;
	}

	static final class EventSend implements Runnable {
		private EventManager manager;
		private int what;
		private int arg1;
		private int arg2;
		private String data;

		EventSend(EventManager manager, int what, int arg1, int arg2, String data) {
			this.manager = manager;
			this.what = what;
			this.arg1 = arg1;
			this.arg2 = arg2;
			this.data = data;
		}

		public void run() {
			Log.d("CNZZ", "event " + what + "/" + arg1 + "/" + arg2 + ": " + data);
			manager.sent();
		}
	}
}
