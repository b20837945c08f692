// Stand-in for the CNZZ-style statistics agent's session closer: it marks the session closed and
// logs its length; for an exit it also clears the set-up state, so the next start opens a new
// session.
package unnamed;

import android.util.Log;

public final class SessionEndThread extends Thread {
	private boolean exit;

	public SessionEndThread(boolean exit) {
		this.exit = exit;
	}

	@Override
	public void run() {
		synchronized (StatsState.class) {
			StatsState.sessionClosed = true;
			if (exit) {
				StatsState.initialized = false;
			}
			Log.d("CNZZ", "session closed after " + (System.currentTimeMillis() - StatsState.startTime) + " ms");
		}
	}
}
