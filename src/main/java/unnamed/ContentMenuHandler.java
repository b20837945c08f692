/*
 * Refreshes an options menu for a ContentShowView: it hands the menu to the view, then enables its
 * items only when the view's content text is non-empty.
 */
package unnamed;

import android.view.Menu;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

public class ContentMenuHandler {

	public final ContentShowView view;

	public ContentMenuHandler(ContentShowView view) {

		this.view = view;
	}

	public void updateMenu(Menu menu) {

		ContentShowView.setMenu(view, menu);
		view.setMenuItemsEnabled(!ContentShowView.getContentText(view).equals(""));
	}

}
