/*
 * Runs on the activity's executor thread once a second and only forwards the refresh to the
 * activity's handler, since the views must be changed on the UI thread.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.MediaPlayerActivity;

final class MediaProgressTask implements Runnable {
	MediaProgressTask(MediaPreparedListener owner) { 
		this.owner = owner;
	}
	final   MediaPreparedListener owner;

	public void run() {
		MediaPlayerActivity.getHandler(owner.activity).post(new MediaProgressUpdater(this));
	}
}
