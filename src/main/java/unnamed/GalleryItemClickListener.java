/*
 * Launches an action for the tapped gallery entry. Taps are ignored when the position lies outside
 * the view's entry list or when the entry's action list is null or empty. Otherwise the first
 * action marked isDefault wins, falling back to the first action, and ActionLauncher runs it with
 * the host activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.brilevio.baoyou.client1893141.view.CListGalleryView;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {

	private CListGalleryView gallery;

	public GalleryItemClickListener(CListGalleryView gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (CListGalleryView.getEntries(this.gallery).size() <= 0){
			return;
		}
		// A position at or past the list size returns early, which covers a list that
		// GalleryLoadTask has just cleared on reload.
		if (CListGalleryView.getEntries(this.gallery).size() <= position ){
			return;
		}
		// The cast to ActionEntry ties this listener to the entry list, not the image-item list.
		ActionEntry item = ((ActionEntry)CListGalleryView.getEntries(this.gallery).get(position));
		if(item.actions == null)return;
		if (item.actions.size() <= 0)
			return;
		// prefer the action flagged as default, else the first one
		ActionItem action = (ActionItem)item.actions.get(0);
		for (int i = 0; i < item.actions.size(); i++) {
			if (((ActionItem)item.actions.get(i)).isDefault) {
				action = (ActionItem)item.actions.get(i);
				break;
			}
		}
		if (action != null){
			ActionLauncher.launch(CListGalleryView.getHostActivity(this.gallery), action, null);
		}
		
	}

}
