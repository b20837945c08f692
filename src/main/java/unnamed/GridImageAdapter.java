/*
 * Feeds a grid of image tiles from CListGridImgTxtView's image-item list. Each tile is a
 * MyGridImageView as wide as the view's item width and 30 pixels taller. The tile loads its image
 * through a URL built for that width. A click on a tile reloads the grid around that item through
 * GridImageClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.component.MyGridImageView;
import com.brilevio.baoyou.client1893141.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {

	ArrayList items;

	private BaseActivity activity;

	final CListGridImgTxtView listView;

	GridImageAdapter(CListGridImgTxtView listView, BaseActivity activity) {
		this.listView = listView;
		items = CListGridImgTxtView.getImageItems(listView);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MyGridImageView result = null;
		if(convertView == null){
			GalleryImageItem item = (GalleryImageItem)items.get(position);
			// Only a freshly created tile checks for a null item, and in that case no view is
			// returned.
			if (item == null)
			{
				return null;
			}
			result = new MyGridImageView(this.activity, true);
			// With an item width of 200, for example, the tile is 200 by 230 pixels; size and
			// scale type are set only on new tiles, so recycled tiles keep theirs.
			result.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getItemWidth(this.listView), CListGridImgTxtView.getItemWidth(this.listView) + 30));
			result.setAdjustViewBounds(false);
			result.setScaleType(ImageView.ScaleType.CENTER);
		}else
			result = (MyGridImageView) convertView;
		GalleryImageItem entry = (GalleryImageItem)items.get(position);
		// ApiHelper.buildImageUrl builds the request URL from the entry's imageUrl and the item
		// width.
		this.activity.helper.loadImage(this.activity, ApiHelper.buildImageUrl(this.activity, entry.imageUrl, CListGridImgTxtView.getItemWidth(this.listView) ),
				result, this.activity.icon, 0, 0, null, 0);
		result.setClickable(true);
		// A new listener is made on each bind so that a recycled tile acts on its current entry.
		result.setOnClickListener(new GridImageClickListener(this,entry));
		return result;
	}

}
