/*
 * Receives activity results for the action view and acts only on RESULT_OK. If the view is still
 * loading, the result is stored with a pending flag that ActionViewBuilder replays after marking
 * the view loaded; otherwise the result is handled at once.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.brilevio.baoyou.client1893141.view.ActionView;

public final class ActivityResultListener implements
		ActivityResultCallback {
	private ActionView view;

	public ActivityResultListener(ActionView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// If the view hasn't finished loading, we must postpone handling the result
        // until loading completes.
        if (resultCode == Activity.RESULT_OK) {
            if (!ActionView.isLoaded(this.view)) {
            	ActionView.setRequestCode(this.view, requestCode);
            	ActionView.setResultCode(this.view, resultCode);
            	ActionView.setResultData(this.view, data);

                ActionView.setPendingResult(this.view, true);
            } else {
            	// Clearing the flag keeps an older stored result from being replayed later.
            	ActionView.setPendingResult(this.view, false);
            	this.view.handleActivityResult(requestCode, resultCode, data);
            }
        }
	}
}
