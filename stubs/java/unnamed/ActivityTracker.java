// Stand-in for the CNZZ-style statistics agent's activity tracker: it times each activity from
// resume to pause and posts that as a page-view record [type, activity, milliseconds, {}].
package unnamed;

import android.app.Activity;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

public final class ActivityTracker {
	private static HashMap<String, Long> resumed = new HashMap<String, Long>();

	public static void onCreate(Activity activity) {
		Log.d("CNZZ", "created " + activity.getClass().getName());
	}

	public static synchronized void onResume(Activity activity) {
		resumed.put(activity.getClass().getName(), System.currentTimeMillis());
	}

	// A pause without a resume before it posts nothing.
	public static synchronized void onPause(Activity activity) {
		Long start = resumed.remove(activity.getClass().getName());
		if (start != null) {
			JSONArray record = new JSONArray();
			record.put(EventType.PAGE_VIEW.getValue());
			record.put(activity.getClass().getName());
			record.put(System.currentTimeMillis() - start);
			record.put(new JSONObject());
			EventManager.getInstance().post(1, 1, 1, record.toString());
		}
	}
}
