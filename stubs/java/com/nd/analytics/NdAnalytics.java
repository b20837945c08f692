// Stand-in for the NdAnalytics statistics agent's com.nd.analytics.NdAnalytics (not served on the
// registries here). It sends nothing: it counts sessions and their length, and logs them under
// the tag "NdAnalytics".
package com.nd.analytics;

import android.content.Context;
import android.util.Log;

public final class NdAnalytics {
	private static int sessionCount;
	private static long sessionStart;
	private static long totalTime;

	public static synchronized void onStartSession(Context context) {
		if (sessionStart == 0) {
			sessionCount++;
			sessionStart = System.currentTimeMillis();
			Log.d("NdAnalytics", "session " + sessionCount + " started in " + context.getClass().getName());
		}
	}

	// A stop without a running session is ignored.
	public static synchronized void onStopSession(Context context) {
		if (sessionStart != 0) {
			long length = System.currentTimeMillis() - sessionStart;
			totalTime += length;
			sessionStart = 0;
			Log.d("NdAnalytics", "session " + sessionCount + " stopped after " + length + " ms");
		}
	}
}
