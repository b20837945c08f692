/*
 * Once the media player is prepared, hides the cover image, shows the time text, sets the title
 * and starts playback. It then schedules MediaProgressTask on the activity's executor every
 * second, after a one-second delay, to refresh the time label and seek bar.
 */
package unnamed;

import android.media.MediaPlayer;

import com.brilevio.baoyou.client1893141.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
	public MediaPreparedListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	final   MediaPlayerActivity activity;
	
	public void onPrepared(MediaPlayer mediaPlayer) {
		MediaPlayerActivity.getCoverImage(activity).setVisibility(8);
		MediaPlayerActivity.getTimeText(activity).setVisibility(0);
		MediaPlayerActivity.getTitleText(activity).setText("film");
		mediaPlayer.start();
		MediaPlayerActivity.getExecutor(activity).scheduleAtFixedRate(new MediaProgressTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
	}
}
