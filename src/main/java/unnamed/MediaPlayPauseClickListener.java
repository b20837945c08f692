/*
 * Toggles video playback from one button, choosing by the video view's current playing state.
 * While playing it shows the play icon and pauses; otherwise it shows the pause icon and starts,
 * so the icon always offers the opposite of the state just entered.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.MediaPlayerActivity;
import com.brilevio.baoyou.client1893141.R;

public final class MediaPlayPauseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public MediaPlayPauseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }
	public void onClick(View v){
		if (MediaPlayerActivity.getVideoView(activity).isPlaying()) {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.video_play);
			MediaPlayerActivity.getVideoView(activity).pause();
		} else {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.video_pause);
			MediaPlayerActivity.getVideoView(activity).start();
		}
	}

}
