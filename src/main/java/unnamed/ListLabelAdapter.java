/*
 * Adapts ActionItems into label rows for a CListView. Each row shows the item title, colored by
 * whether its position is the list view's selected index, with an up or down arrow chosen by
 * action type. Tapping the text goes to ListLabelClickListener. Rows are recycled through a
 * LabelViewHolder kept in the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListView;

import java.util.ArrayList;

public final class ListLabelAdapter extends BaseAdapter {
	/**
	 * Package-visible so ListLabelClickListener can reach the list view.
	 */
	final CListView view;
	BaseActivity activity = null;
	private ArrayList items = null;
	private LayoutInflater inflater = null;

	public ListLabelAdapter(CListView listView, BaseActivity activity, ArrayList items) {
		view = listView;
		this.activity = activity;
		this.items = items;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionItem item = (ActionItem) this.items.get(position);
		View view = convertView;
		LabelViewHolder holder = null;

		// A null item returns the recycled view as is, possibly null.
		if (item == null) {
			return view;
		}
		if (view == null || view.getTag() == null) {
			holder = new LabelViewHolder(this);
			view = inflater.inflate(R.layout.labelitem, null);

			holder.text = ((TextView) view.findViewById(R.id.text));
			holder.arrow = ((ImageView) view.findViewById(R.id.arrow));

			view.setTag(holder);
		} else {
			holder = (LabelViewHolder) view.getTag();
		}

		// Selection is read from the list view on every bind, so a redraw after the selected index
		// changes recolors the rows.
		if (CListView.getSelectedIndex(this.view) == position) {
			holder.text
					.setTextColor(this.view.getResources().getColor(R.color.CustomListColor3));
		} else {
			holder.text
					.setTextColor(this.view.getResources().getColor(R.color.CustomListColor2));
		}
		// Type 10 shows the up arrow and type 11 the down arrow; any other type keeps whatever
		// image the recycled row already had.
		if (item.actionType == 10) {
			holder.arrow.setImageResource(R.drawable.arrow_label_up);
		} else if (item.actionType == 11) {
			holder.arrow.setImageResource(R.drawable.arrow_label_down);
		}

		holder.text.setText(item.title);
		// A fresh listener per bind ties the text to this row's current item.
		holder.text.setOnClickListener(new ListLabelClickListener(this, item));

		return view;
	}
}
