/*
 * Adapts the share screen's ShareItem list to option_item rows, reusing a recycled row only when
 * its tag is a ShareViewHolder and inflating a new one otherwise.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.ShareActivity;

import java.util.List;

/**
 * Rows of the share screen: the target's icon and name.
 */
public final class ShareListAdapter extends BaseAdapter
{
	private ShareActivity activity;
	private List items;
	private LayoutInflater inflater;
	
	public ShareListAdapter(ShareActivity activity, List items)
	{
		super();
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(activity);
	}
	@Override
	public final int getCount()
	{
		return items.size();
	}
	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}
	@Override
	public final long getItemId(int position)
	{
		// Ids are list positions, so they change when the list does.
		return position;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ShareViewHolder holder;
		// The tag check keeps a recycled view whose tag is not a ShareViewHolder from being cast
		// to one.
		if (convertView == null || !(convertView.getTag() instanceof ShareViewHolder))
		{
			// Inflating with a null parent means the layout's root layout parameters are not
			// applied.
			convertView = inflater.inflate(R.layout.option_item, null);
			holder = new ShareViewHolder(activity);
			holder.icon = (ImageView) convertView.findViewById(R.id.image);
			holder.label = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ShareViewHolder) convertView.getTag();
		}
		ShareItem item = (ShareItem) items.get(position);
		// Type 0 shows the share icon; every other type shows the fenxiang icon.
		holder.icon.setImageResource(item.type == 0 ? R.drawable.button_icon_share : R.drawable.button_icon_fenxiang);
		holder.label.setText(item.name);
		return convertView;
	}
}
