/*
 * Refreshes the time label and seek bar from the video view's position and duration, and does
 * nothing while the video is not playing.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.MediaPlayerActivity;

final class MediaProgressUpdater implements Runnable {
    private MediaProgressTask task;
    MediaProgressUpdater(MediaProgressTask task) {
        	this.task = task;
    }
	public void run() {
		      if (!MediaPlayerActivity.getVideoView(task.owner.activity).isPlaying()){
                   return;
		      } else {
			  float position = MediaPlayerActivity.getVideoView(task.owner.activity).getCurrentPosition();
			  int duration = MediaPlayerActivity.getVideoView(task.owner.activity).getDuration();
			  MediaPlayerActivity.getTimeText(task.owner.activity).setText(new StringBuilder().append(MediaPlayerActivity.formatTime((int)position)).append(" / ").append(MediaPlayerActivity.formatTime(duration)).toString());
			  // The position as a fraction of the duration is scaled to the seek bar's max;
			  // position is a float, so this is not integer division. Example: 30000 ms of 120000
			  // ms with max 100 gives 0.25 × 100 = 25.
			  MediaPlayerActivity.getSeekBar(task.owner.activity).setProgress((int)(position / duration * MediaPlayerActivity.getSeekBar(task.owner.activity).getMax()));
		      }
	}
}
