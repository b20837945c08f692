/*
 * Binds the CListFullView's entry list to list rows. Each row gets a striped background and a
 * touch listener that restores that stripe after a press. An ordinary item gets an icon, a title
 * and an action button, and the button's label and listener depend on how many actions the item
 * has. The placeholder row gets FullRetryClickListener, which hides its text and fetches the next
 * page on the same view.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListFullView;

import java.util.ArrayList;

/**
 * Adapter for full list rows inflated from listitemfull. A SeeMoreNewsItem entry becomes the row that
 * loads the next page.
 */
public final class FullListAdapter extends BaseAdapter {

	/**
	 * Taken from CListFullView.getEntryList at construction; getCount, getItem and getView read it
	 * on every call.
	 */
	ArrayList items;

	private int layoutId;
	private LayoutInflater inflater;
	BaseActivity activity;
	final CListFullView listView;

	FullListAdapter(CListFullView listView, BaseActivity activity) {
		this.listView = listView;
		items = CListFullView.getEntryList(listView);
		this.layoutId = R.layout.listitemfull;
		this.activity = activity;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// The position doubles as the id, so an id follows the row's place in the list, not the
		// item.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		View result = null;
		int rowLayoutId = this.layoutId;
		// A recycled convertView keeps its previous state, so the branches below set the
		// visibility and listeners of the children they use.
		if (convertView == null) {
			result = inflater.inflate(rowLayoutId, parent, false);
		} else {
			result = convertView;
		}

		GalleryImageItem item = (GalleryImageItem)items.get(position);
		// A null entry returns the row without binding it, so it can still show a recycled row's
		// content.
		if(item==null)
			return result;
		// Odd positions use listcolor1 and even positions use listcolor2; FullRowTouchListener
		// restores the same colour after a press, so position 3, for example, goes back to
		// listcolor1.
		if(position % 2 == 1){
			result.setBackgroundColor(result.getResources().getColor(R.color.listcolor1));
		}else{
			result.setBackgroundColor(result.getResources().getColor(R.color.listcolor2));
		}
		// A new touch listener is made on each bind so that it carries this row's current
		// position, not the position of the row the view was recycled from.
		result.setOnTouchListener(new FullRowTouchListener(this, position));
		if (item instanceof SeeMoreNewsItem) {
			// While a load runs, the SeeMoreNewsItem row is left untouched, so the loading indicator
			// set on click stays visible.
			if (!CListFullView.isLoading(this.listView)) {
				TextView txt = (TextView) result.findViewById(R.id.title);
				txt.setVisibility(View.VISIBLE);
				txt.setText(Html.fromHtml(item.title));
				result.findViewById(R.id.summary).setVisibility(View.GONE);
				result.findViewById(R.id.actionitems).setVisibility(View.GONE);
				result.setOnClickListener(new FullRetryClickListener(this));
			}
		} else {
			result.setClickable(true);
			result.setOnClickListener(new FullItemClickListener(this, item));
			// The loading indicator is hidden because a recycled view may be a placeholder row
			// that showed it after a retry click.
			result.findViewById(R.id.loading).setVisibility(View.GONE);
			result.findViewById(R.id.actionitems).setVisibility(View.VISIBLE);
			// An empty iconUrl skips the image load and drops the icon a recycled row still shows or
			// waits for.
			ImageView icon = (ImageView) result.findViewById(R.id.listicon);
			// Both branches go through the image helper; the empty-URL call passes no default
			// drawable, and the icon is then cleared explicitly.
			if (!item.iconUrl.equals("")) {
				this.activity.helper.loadImage(this.activity, item.iconUrl, icon, this.activity.icon, 0, 0, null, 0);
			} else {
				this.activity.helper.loadImage(this.activity, "", icon, null, 0, 0, null, 0);
				icon.setImageDrawable(null);
			}
			TextView txt = (TextView) result.findViewById(R.id.title);
			txt.setVisibility(View.VISIBLE);
			txt.setText(Html.fromHtml(item.title));
			result.findViewById(R.id.summary).setVisibility(View.GONE);
			Button actionBtn = (Button) result.findViewById(R.id.actionbtn);
			// Two or more actions show a ">>" button that opens MoreActionsClickListener. Exactly
			// one action shows that action's title and runs it through FullActionClickListener. No
			// actions hide the button.
			if (item.actions.size() > 1) {
				actionBtn.setVisibility(View.VISIBLE);
				actionBtn.setText(">>");
				actionBtn.setOnClickListener(
					new MoreActionsClickListener(this, item));
			} else if (item.actions.size() == 1) {
				actionBtn.setVisibility(View.VISIBLE);
				actionBtn.setText(((ActionItem)item.actions.get(0)).title);
				actionBtn.setOnClickListener(new FullActionClickListener(this, item));
			} else {
				actionBtn.setVisibility(View.GONE);
			}
		}
		return result;
	}

}
