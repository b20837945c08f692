/*
 * Posted by the gallery refresh task when the fetched list reports a non-success status. It passes
 * that status result to the view's status dialog on the host activity.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryRefreshSuccess implements Runnable {
	private GalleryRefreshTask parent;
	private ActionResult result;
	private String message;

	GalleryRefreshSuccess(GalleryRefreshTask parent, ActionResult result, String message) {
		this.parent = parent;
		this.result = result;
		this.message = message;
	}

	@Override
	public final void run() {
		this.parent.view.showStatusDialog(CListGalleryView.getHostActivity(this.parent.view), this.result);
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", this.message);
		list.add(map);
	}
}
