/*
 * Shows the grid's ActionEntry list as square image cells, each one loading a sized image and
 * passing taps on to an EntryClickListener for its entry. When later pages arrive, GridRefreshTask
 * reassigns items and calls notifyDataSetChanged instead of building a new adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.component.MyGridImageView;
import com.brilevio.baoyou.client1893141.view.CListGridView;

import java.util.ArrayList;

public final class GridEntryAdapter extends BaseAdapter 
{
	GridEntryAdapter(CListGridView gridView, BaseActivity activity)
	{
		this.gridView = gridView;
		// The initial list comes from the grid view's entry list.
		this.items = CListGridView.getEntryList(gridView);
		this.activity = activity;
	}
	
	private CListGridView gridView;
	
	ArrayList items;
	BaseActivity activity;
	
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
		ActionEntry item = (ActionEntry)items.get(idx);
		// Without a recycled view, a new square cell of getCellSize pixels per side is built; a
		// null entry at this index returns null here.
		if (v == null)
		{
			if(item == null)
			{
				return null;
			}
			iv = new MyGridImageView(activity, true);
			iv.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView)));
		    iv.setAdjustViewBounds(false);
		}
		else
		{
			iv = (MyGridImageView)v;
		}
		// The URL and the image load run on every call, recycled or not, so a reused cell is
		// pointed at the current entry's image and gets a fresh listener.
		String url = ApiHelper.buildSizedImageUrl(activity, item.imageUrl, CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView));
		activity.helper.loadImage(activity, url, iv, activity.icon, 0, 0, null, 0);				
		iv.setClickable(true);
		iv.setOnClickListener(new EntryClickListener(this, item));
		
		return iv;
	}
}
