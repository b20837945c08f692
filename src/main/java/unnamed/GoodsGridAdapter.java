/*
 * Adapts the detail view's related goods into grid cells. Each ImageEntry shows a sized icon and a
 * text label, and a tap goes to GoodsClickListener. Cells are recycled through a GoodsViewHolder
 * stored in the view tag, and each bind resets visibility, image, text and listener.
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
import com.brilevio.baoyou.client1893141.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class GoodsGridAdapter extends BaseAdapter {
	BaseActivity activity = null;
	private LayoutInflater inflater = null;
	private ArrayList goods = null;

	public GoodsGridAdapter(CommodityDetailPageView view, BaseActivity baseActivity) {
		this.activity = baseActivity;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.goods = CommodityDetailPageView.getRelatedGoods(view);
	}

	@Override
	public final int getCount() {
		return this.goods.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.goods.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every item reports id 0, so ids do not tell items apart.
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		GoodsViewHolder viewHolder = null;

		ImageEntry entry = (ImageEntry) this.goods.get(position);
		// A null entry returns the recycled view unchanged, which may itself be null.
		if (entry == null) {
			return view;
		}
		// A recycled view without a tag is treated as fresh and inflated again.
		if (view == null || view.getTag() == null) {
			viewHolder = new GoodsViewHolder(this, (byte) 0);
			view = this.inflater.inflate(R.layout.detail_shop_goodsitem, null);

			viewHolder.icon = ((ImageView) view.findViewById(R.id.goodsicon));
			viewHolder.text = ((TextView) view.findViewById(R.id.goodstext));

			view.setTag(viewHolder);
		} else {
			viewHolder = (GoodsViewHolder) view.getTag();
		}

		// An empty url or text hides the icon or label, so a recycled row shows nothing stale.
		if (!entry.url.equals("")) {
			viewHolder.icon.setVisibility(View.VISIBLE);
			// The image URL asks for a square of 96 dp converted to pixels by BitmapUtil.dipToPx,
			// used for both width and height.
			int size = BitmapUtil.dipToPx(activity, 96F);
			String photoUrl = ApiHelper.buildSizedImageUrl(this.activity, entry.url, size, size);

			// Loading goes through the activity's helper, with the activity's icon passed next to
			// the target ImageView.
			this.activity.helper.loadImage(this.activity, photoUrl, viewHolder.icon,
					this.activity.icon, 0, 0, null, 0);
		} else {
			viewHolder.icon.setVisibility(View.GONE);
		}
		if (!entry.text.equals("")) {
			viewHolder.text.setVisibility(View.VISIBLE);
			viewHolder.text.setText(entry.text);
		} else {
			viewHolder.text.setVisibility(View.GONE);
		}

		// A new listener is set on each bind so a recycled cell opens its current entry, not the
		// one it showed before.
		view.setOnClickListener(new GoodsClickListener(this, entry));

		return view;
	}
}
