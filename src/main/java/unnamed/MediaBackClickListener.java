/*
 * Closes the media player activity when its back control is clicked by finishing the activity
 * passed in; nothing else is stopped here.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.MediaPlayerActivity;

public final class MediaBackClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public MediaBackClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    } 
	public void onClick(View v) {
		activity.finish();
	}
}
