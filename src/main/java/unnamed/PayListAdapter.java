/*
 * Lists the activity's payment choices, one row each with an icon and a name, and puts a
 * PayItemClickListener on each row. The item list is the activity's payItems list itself, not a
 * copy, so changes made through either reference show up in both.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.PaylistActivity;
import com.brilevio.baoyou.client1893141.R;

import java.util.ArrayList;

public final class PayListAdapter extends BaseAdapter
{
	final PaylistActivity activity;
	ArrayList items;
	Context context;
	private LayoutInflater inflater;
	
	public PayListAdapter(PaylistActivity activity, Context context)
	{
		super();
		this.activity = activity;
		this.items = activity.payItems;
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public final int getCount()
	{
		return items.size();
	}
	@Override
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}
	@Override
	public final long getItemId(int position)
	{
		return position;
	}
	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent)
	{
		// A new row is inflated on every call; convertView is not reused.
		View paylistitemview = inflater.inflate(
				R.layout.paylistitem, null);
		ImageView listicon = (ImageView)paylistitemview.findViewById(R.id.listicon);
		TextView listtext = (TextView)paylistitemview.findViewById(R.id.name);
		// The icon drawable is found by name, so icon code 2 looks up "paylogo_2"; getIdentifier
		// returns 0 when no such drawable exists.
		int listiconresid = activity.getResources().getIdentifier("paylogo_" + 
				((PayItem)items.get(position)).iconCode,
				"drawable", activity.getPackageName());
		listicon.setImageResource(listiconresid);
		
		listtext.setText(((PayItem)items.get(position)).name);
		
		// The listener keeps the row position and reads the item from this adapter's list when
		// clicked.
		paylistitemview.setOnClickListener(new PayItemClickListener(this, position));
		
		return paylistitemview;
	}
}
