/*
 * Seeks the video when the user drags the seek bar; changes made by code, such as those from
 * MediaProgressUpdater, fail the fromUser check and are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import com.brilevio.baoyou.client1893141.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	public MediaSeekBarListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	private MediaPlayerActivity activity;
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser) {
        	 // 1.0D forces floating-point division. Example: progress 50 of max 100 on a 120000 ms
        	 // video seeks to 60000 ms.
        	 MediaPlayerActivity.getVideoView(activity).seekTo((int)(1.0D * progress / bar.getMax() * MediaPlayerActivity.getVideoView(activity).getDuration()));
        	 bar.setProgress(progress);
        }  
	} 
	public void onStartTrackingTouch(SeekBar bar) {}

	public void onStopTrackingTouch(SeekBar bar) {}
}
