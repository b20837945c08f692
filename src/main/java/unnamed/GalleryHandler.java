/*
 * Handler for the gallery view with no message handling of its own; every message goes to
 * Handler's default handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brilevio.baoyou.client1893141.view.CListGalleryView;

public final class GalleryHandler extends Handler {
	public GalleryHandler(CListGalleryView view) {}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
	}
}
