/*
 * Feeds FileListActivity's list with one row per entry in items, reading each file row's path from
 * FileListActivity.getPaths at the same position. Row 0 is a back entry with its own icon and
 * label; other rows show a folder or file icon, the name and, for files, last-modified time and
 * size. Recycled views are reused, so each branch sets every view it touches. Each row gets touch
 * and click listeners bound to this adapter and its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.FileListActivity;
import com.brilevio.baoyou.client1893141.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter {
	final FileListActivity activity;
	/**
	 * Only the count and null-ness of entries are used; row content comes from the activity's path
	 * list, which must stay index-aligned with it.
	 */
	private ArrayList items;
	private int layoutRes;
	private LayoutInflater inflater;
	
	public FileListAdapter(FileListActivity activity, Context context, ArrayList items) {
		super();
		this.activity = activity;

		this.items = items;
		this.layoutRes = R.layout.listitem;
		
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int location) {
		return this.items.get(location);
	}

	@Override
	public final long getItemId(int location) {
		return location;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		int layout = FileListAdapter.this.layoutRes;

		if (view == null) {
			view = this.inflater.inflate(layout, parent, false);
		}

		String listData = (String)this.items.get(position);
		
		// A null entry returns the view untouched, which may still show a recycled row's content.
		if (listData == null)
			return view;

		// Odd rows use listcolor1 and even rows listcolor2, giving alternating stripes.
		if (position % 2 == 1) {
			view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
		} else {
			view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
		}

		view.setOnTouchListener(new RowTouchListener(this, position));

		TextView title = (TextView) view.findViewById(R.id.title);
		
		title.setVisibility(View.VISIBLE);
		
		if (position > 0) {
			File f = new File((String) FileListActivity.getPaths(activity).get(position));
			
			if (f.isDirectory()) {
				((ImageView) view.findViewById(R.id.listicon)).setImageDrawable(view.getResources().getDrawable(
					       R.drawable.icon_dir));
				view.findViewById(R.id.summary).setVisibility(View.GONE);
			} else {
				((ImageView) view.findViewById(R.id.listicon)).setImageDrawable(view.getResources().getDrawable(
					       R.drawable.icon_file));
				TextView summary = (TextView) view.findViewById(R.id.summary);
				Date d = new Date(f.lastModified());
				
				Calendar cal = Calendar.getInstance();
				cal.setTime(d);
				
				// Calendar months start at 0, hence the +1; month, day, hour and minute are
				// zero-padded to two digits.
				String lastUpdateString = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d",
						cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE),
						cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
                String sizeString = "";
                long size =f.length();
                
                // Integer division rounds down: 1536 bytes shows "1KB" and 3,500,000 bytes shows
                // "3MB"; below 1024 the exact count is shown with a bytes label.
                if (size < 1024L)
                	sizeString = String.format("%d字节", size);
                else if (size >= 1024L && size < 1048576L)
                	sizeString = String.format("%dKB", size / 1024L);
                else if (size >= 1048576L)
                	sizeString = String.format("%dMB", size / 1024L / 1024L);
				
				summary.setText(lastUpdateString + "    " + sizeString);
				summary.setVisibility(View.VISIBLE);
			}
			title.setText(f.getName());
		} else {
			((ImageView) view.findViewById(R.id.listicon)).setImageDrawable(view.getResources().getDrawable(
				       R.drawable.icon_dirback));
			title.setText(R.string.prev);
			view.findViewById(R.id.summary).setVisibility(View.GONE);
		}

		// A minimum of two lines keeps the same row height whether or not the summary is visible.
		title.setMinLines(2);

		// The actionitems part of the shared row layout is always hidden in this list.
		view.findViewById(R.id.actionitems).setVisibility(View.GONE);
		view.setOnClickListener(new FileItemClickListener(this, position));
		return view;
	}
}
