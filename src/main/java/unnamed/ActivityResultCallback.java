package unnamed;

import android.content.Intent;

/**
 * Receives the results that reach the activity hosting a view.
 */
public interface ActivityResultCallback {

	void onActivityResult(int requestCode, int resultCode, Intent data);
}
