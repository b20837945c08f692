/*
 * Gallery selection handler that turns base touch on only for the first picture and keeps the
 * position title current.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.brilevio.baoyou.client1893141.AlbumActivity;

final class AlbumSelectionListener implements AdapterView.OnItemSelectedListener {

	private AlbumLayout layout = null;
    AlbumSelectionListener(AlbumLayout layout, AlbumActivity album) {
		this.layout = layout;
	}
	@Override
	public final void onItemSelected(AdapterView parent, View v, int position, long id) {
        if (position == 0)
        {
        	layout.album.mainView.setBasetouch(true);
        }
        else
        {
        	layout.album.mainView.setBasetouch(false);
        }
        // Position is zero-based, so the third of five pictures (position 2) shows "3/5".
        AlbumActivity.getTitleView(layout.album).setText((position + 1) + "/" + AlbumActivity.getItems(layout.album).length);
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {

	}
}
