/*
 * Adapter for the footer grid. Each position except the last shows an icon and title and launches
 * its ActionItem through FooterItemClickListener. The last position is always an Options cell.
 * Cells are recycled through a GridViewHolder kept as the view's tag, and icon URLs are resized by
 * screen density before ImageLoader fetches them.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.main;

import java.util.ArrayList;

public final class GridAdapter extends BaseAdapter
{
	final main activity;
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	
	public GridAdapter(main activity, Context context, ArrayList items)
	{
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// Every element, including the last, is cast to ActionItem before the position check, so
		// items must hold only ActionItem objects.
		ActionItem item = (ActionItem)this.items.get(position);
		GridViewHolder holder;
		// A recycled view is reused only if its tag is a GridViewHolder; otherwise a fresh cell is
		// inflated and its holder attached.
		if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof GridViewHolder)
		{
			holder = (GridViewHolder)convertView.getTag();
		}
		else
		{
			holder = new GridViewHolder(this);
			convertView = this.inflater.inflate(R.layout.bottom_griditem_img, null);
			holder.image = ((ImageView)convertView.findViewById(R.id.ItemImage));
			holder.text = ((TextView)convertView.findViewById(R.id.ItemText));
			convertView.setTag(holder);
		}
		
		// The last position is reserved for the Options cell, whatever items holds there.
		if (position != this.items.size() - 1)
		{
			// 读取图标
			DisplayMetrics metrics = new DisplayMetrics();
			this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			String iconUrl = item.iconUrl;
			// Picks the icon size by replacing 32x32 in the URL: density 0.75 gives 48x48, 1.5
			// gives 96x96 and 2.0 gives 128x128. Density 1.0 or any other value gives 64x64; for
			// example, density 3.0 reaches the final else and requests 64x64.
			if (metrics.density == 0.75D)
			{
				iconUrl = iconUrl.replace("32x32", "48x48");
			}
			else if (metrics.density != 1.0D)
			{
				if (metrics.density == 1.5D)
				{
					iconUrl = iconUrl.replace("32x32", "96x96");
				}
				else if (metrics.density == 2.0D)
				{
					iconUrl = iconUrl.replace("32x32", "128x128");
				}
				else
				{
					iconUrl = iconUrl.replace("32x32", "64x64");
				}
			}
			else
			{
				iconUrl = iconUrl.replace("32x32", "64x64");
			}
			ImageLoader imageLoader = this.activity.imageLoader;
			Context ctx = this.context;
			ImageView imageView = holder.image;
			String sizedUrl = ApiHelper.buildSizedImageUrl(this.context, iconUrl, 0, 0);
			imageLoader.loadImage(ctx, sizedUrl, imageView, null, 0, 0, null, 0);
			holder.text.setText(item.title);
			convertView.setOnClickListener(new FooterItemClickListener(this, item));
		}
		else
		{
			holder.image.setImageResource(R.drawable.button_icon_option);
			holder.text.setText(this.activity.getResources().getString(R.string.option));
			convertView.setOnClickListener(new FooterOptionClickListener(this));
		}
		
		return convertView;
	}
}
