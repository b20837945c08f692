/*
 * Animates a menu slide by feeding BaseActivity.slideMenu a series of step offsets. Scrolling is
 * locked from onPreExecute until onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import com.brilevio.baoyou.client1893141.BaseActivity;

public final class ProgressTask extends AsyncTask<Integer, Integer, Void> {

	@Override
	protected final void onPreExecute() {
		BaseActivity.setScrollLocked(activity, true);
		// onPreExecute runs on the UI thread, so this raises that thread's priority.
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

	// params: total distance, step size (signed); publishes one progress per step
	@Override
	protected final Void doInBackground(Integer... params) {
		// The step count is distance divided by the step size, rounded up, and a zero step throws.
		// Example: 100 and -30 give 3, plus 1 for the remainder, so 4 steps.
		int count = params[0] / Math.abs(params[1]);
		if(params[0] % Math.abs(params[1]) != 0) count++;
		
		for(int i = 0; i < count; i++) {
			publishProgress(params[0], params[1], i + 1);
		}
		
		return null;
	}

	@Override
	protected final void onPostExecute(Void v) {
		BaseActivity.setScrollLocked(activity, false);
		super.onPostExecute(v);
	}

	@Override
	protected final void onProgressUpdate(Integer... data) {
		// Every step moves the full step size except the last, which moves only what is left.
		// Example: 100 and -30 at step 4 give actual 120 and remain -20, so -(30-20) = -10, for a
		// total of -100.
		int actualDeltaY = Math.abs(data[1]) * data[2];
		int remainDeltaY = data[0] - actualDeltaY;
		int refreshDeltaY;
		if(data[1] < 0) {
			if(remainDeltaY > 0) refreshDeltaY = data[1];
			else				 refreshDeltaY = -(Math.abs(data[1]) - Math.abs(remainDeltaY));
		}
		else {
			if(remainDeltaY > 0) refreshDeltaY = data[1];
			else				 refreshDeltaY = Math.abs(data[1]) - Math.abs(remainDeltaY);
		}
		BaseActivity.slideMenu(activity, refreshDeltaY);
	}
	
	public ProgressTask(BaseActivity activity) {
		this.activity = activity;
	}
	
	private BaseActivity activity;
}
