/*
 * Shows the grid's gallery items as square image cells of getCellSize pixels per side. A tap hands
 * the item to GridCategoryClickListener, which filters by its id and reloads the grid. Unlike
 * GridEntryAdapter, it builds the image URL with buildImageUrl and a single size, and it centres
 * the image without scaling.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.component.MyGridImageView;
import com.brilevio.baoyou.client1893141.view.CListGridView;

import java.util.ArrayList;

public final class ItemGridAdapter extends BaseAdapter 
{
	ItemGridAdapter(CListGridView gridView, BaseActivity activity)
	{
		this.gridView = gridView;
		this.items = CListGridView.getGalleryList(gridView);
		this.activity = activity;
	}
	
	final CListGridView gridView;
	
	ArrayList items;
	private BaseActivity activity;

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int i) 
	{
		return items.get(i);
	}

	public final long getItemId(int i)
	{
		return i;
	}

	public final View getView(int idx, View v, ViewGroup vg)
	{
		MyGridImageView iv;
		// The null check on the item applies only when a new cell is built; a recycled view skips
		// it.
		if (v == null)
		{
			GalleryImageItem item = (GalleryImageItem)items.get(idx);
			if(item == null)
			{
				return null;
			}
			iv = new MyGridImageView(this.activity, true);
			iv.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView)));
		    iv.setAdjustViewBounds(false);
		    iv.setScaleType(ImageView.ScaleType.CENTER);
		}
		else 
		{
			// retrieve & reuse the view
			iv = (MyGridImageView)v;
		}
		// The item is read again because the first lookup is scoped to the new-cell branch; both
		// read the same index.
		GalleryImageItem item = (GalleryImageItem)items.get(idx);
		String url = ApiHelper.buildImageUrl(this.activity, item.imageUrl, CListGridView.getCellSize(this.gridView));
		activity.helper.loadImage(activity, url, iv, activity.icon, 0, 0, null, 0);
		
		iv.setClickable(true);
		// A fresh listener on each call binds a recycled cell to the item now at this position.
		iv.setOnClickListener(new GridCategoryClickListener(this, item));

		return iv;
	}
}
