/*
 * Adapter for the label bar. It inflates labelitem rows that hold a text and an arrow, colours the
 * selected label differently and picks an up or down arrow from each item's action type. A tap on
 * the text goes to GridLabelClickListener, which selects that label and reloads the grid.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListGridView;

import java.util.ArrayList;

public final class GridLabelAdapter extends BaseAdapter 
{
	public GridLabelAdapter(CListGridView gridView, ArrayList items)
	{
		this.gridView = gridView;
		this.items = items;
	    // "layout_inflater" is the system service name held by Context.LAYOUT_INFLATER_SERVICE.
	    this.inflater = (LayoutInflater)CListGridView.getHostActivity(gridView).getSystemService("layout_inflater");
	}

	final CListGridView gridView;
	
	private ArrayList items;
	private LayoutInflater inflater;
	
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

	public final View getView(int i, View v, ViewGroup vg)
	{
		View vi = v;
		ActionItem item = (ActionItem)items.get(i);
		if(item == null)
		{
			// A null item returns the given convertView unchanged, which may itself be null.
			return vi;
		}
		
		LabelViewHolder holder;
	    // A recycled row without a LabelViewHolder tag cannot be reused, so a new row is inflated;
	    // otherwise the holder saves the findViewById lookups.
	    if (v == null || v.getTag() == null)
	    {
	      vi = inflater.inflate(R.layout.labelitem, null);
	      holder = new LabelViewHolder(this);
	      holder.text = (TextView)vi.findViewById(R.id.text);
	      holder.arrow = (ImageView)vi.findViewById(R.id.arrow);
	      vi.setTag(holder);
	    }
	    else
	    {
	      holder = (LabelViewHolder)vi.getTag();
	    }
	    // Selection is compared by position, so the highlight follows the index stored in the grid
	    // view and not the item.
	    if(CListGridView.getSelectedLabelIndex(gridView) == i)
	    {
	    	holder.text.setTextColor(gridView.getResources().getColor(R.color.CustomListColor3));
	    }
	    else
	    {
	    	holder.text.setTextColor(gridView.getResources().getColor(R.color.CustomListColor2));
	    }
	    // Action types 10 and 11 pick the up and down arrows; any other type leaves whatever arrow
	    // a recycled row already showed.
	    if(item.actionType == 10)
	    {
	    	holder.arrow.setImageResource(R.drawable.arrow_label_up);
	    }
	    else if(item.actionType == 11)
	    {
	    	holder.arrow.setImageResource(R.drawable.arrow_label_down);
	    }
	    holder.text.setText(item.title);
	    holder.text.setOnClickListener(new GridLabelClickListener(this, item));
		
		return vi;
	}
}
