package unnamed;

import android.os.Bundle;

/**
 * Writes a view's state into the bundle the activity saves.
 */
public interface ArgumentsSaver {

	void saveArguments(Bundle arguments);
}
