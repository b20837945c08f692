// Stand-in for the state of the CNZZ-style statistics agent that ApiHelper drives (its SDK is not
// served on the registries here): whether a session is set up, when it started, and the
// application context. ApiHelper locks on this class while it sets them.
package unnamed;

import android.content.Context;

public final class StatsState {
	public static boolean initialized;
	public static boolean sessionClosed;
	public static long startTime;
	public static Context appContext;
}
