/*
 * Renders the view's image-text entries in a grid and picks a cell style for each entry. Entries
 * with no extra, with extra.type 0 or with any type other than 1 use a MyGridImageTextItem with a
 * title, a summary and an image that opens the entry. Type 1 inflates a shop cell with an image, a
 * title, a tab bar, a status label and prices, and the whole cell opens the entry. Holders stored
 * as view tags let recycled cells skip inflation, but only when the tag matches the style needed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.component.MyGridImageTextItem;
import com.brilevio.baoyou.client1893141.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GridImgTxtAdapter extends BaseAdapter{

	/**
	 * Taken from getImgTxtItems at construction; getCount, getItem and getView read it on every
	 * call.
	 */
	ArrayList items;
	BaseActivity activity;
	private LayoutInflater inflater;
	private CListGridImgTxtView listView;

	GridImgTxtAdapter(CListGridImgTxtView listView, BaseActivity activity) {
		this.listView = listView;
		this.items = CListGridImgTxtView.getImgTxtItems(listView);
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
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// The content width is the view's item width minus BitmapUtil.dipToPx(activity, 20); if
		// that call returns 40, an item width of 300 leaves 260.
		int itemWidth = CListGridImgTxtView.getItemWidth(this.listView) - BitmapUtil.dipToPx(this.activity, 20.0F);
		ActionEntry entry = (ActionEntry)items.get(position);
		// A null entry yields no view at all.
		if(entry == null)return null;
		// entries without a style type use the plain image-and-text item
		boolean singleColumn = false;
		// A missing extra counts like type 0, so the switch below only runs when extra is
		// non-null.
		if(entry.extra != null){
			if (entry.extra.type == 0)
				singleColumn = true;
		}else{
			singleColumn = true;
		}
		if(singleColumn){
			ImageTextHolder holder;
			// A recycled view is reused only when its tag is an ImageTextHolder; a shop cell's tag
			// fails this test, so a view that changes style gets a fresh item.
			if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ImageTextHolder)) {
				holder = new ImageTextHolder(this, (byte) 0);
				convertView = new MyGridImageTextItem(activity, itemWidth, true);
				holder.image = ((MyGridImageTextItem)convertView).imageView;
				holder.title = ((MyGridImageTextItem)convertView).titleView;
				holder.summary = ((MyGridImageTextItem)convertView).summaryView;
				convertView.setTag(holder);
			} else {
				holder = (ImageTextHolder) (convertView.getTag());
			}
			// Layout params are set again on every bind: the full item width, and a height that
			// wraps the content.
			convertView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getItemWidth(this.listView), LayoutParams.WRAP_CONTENT));
			convertView.setClickable(true);
			holder.image.setAdjustViewBounds(false);
	    	holder.image.setScaleType(ImageView.ScaleType.CENTER);
	    	holder.title.setText(Html.fromHtml(entry.title));
	    	holder.summary.setText(Html.fromHtml(entry.summary));
			// The image is requested at 90% of the content width, so 260 becomes 234 after the int
			// cast.
			this.activity.helper.loadImage(this.activity, ApiHelper.buildImageUrl(this.activity, entry.imageUrl, (int)(itemWidth * 0.9)), holder.image, this.activity.icon, 0, 0, null, 0);
	    	// Here only the image takes the click, unlike shop cells, where the whole cell does.
	    	holder.image.setOnClickListener(
	    		new EntryClickListener(this, entry));
			return convertView;
		}else{
			// tabAlt records that the switch bound a shop cell. It stays false for any extra.type
			// other than 1, which sends the entry to the image-text layout below.
			boolean tabAlt = false;
			switch (entry.extra.type) {
			case 1:
				ShopItemHolder holder;
				// A recycled view is reused only when it carries a ShopItemHolder tag; otherwise a
				// new shop layout is inflated.
				if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ShopItemHolder) {
					holder = (ShopItemHolder) convertView.getTag();
				} else {
					ApiHelper.printDebug("CListGridImageTxtActivity new holder");
					holder = new ShopItemHolder(this);
					// Inflating with a null parent means the layout's root params are not applied;
					// the grid sets the cell's size through the child sizes below.
					convertView = inflater.inflate(R.layout.listitemgrid_shop, null);
					holder.image = (ImageView) convertView.findViewById(R.id.listicon);
					holder.title = (TextView) convertView.findViewById(R.id.title);
					holder.bar = (RelativeLayout) convertView.findViewById(R.id.itembar);
					holder.status = (TextView) convertView.findViewById(R.id.Status);
					holder.promotionPrice = (TextView) convertView.findViewById(R.id.PromotionPrice);
					holder.originalPrice = (TextView) convertView.findViewById(R.id.OriginalPrice);
					// The image is square at the content width, and the bar is a quarter of that
					// width plus 10 pixels: 260 gives a 260 by 260 image and a 260 by 75 bar.
					// These sizes are set only when the cell is first inflated.
					holder.image.getLayoutParams().width = itemWidth;
					holder.image.getLayoutParams().height = itemWidth;
					holder.bar.getLayoutParams().width = itemWidth;
					holder.bar.getLayoutParams().height = itemWidth / 4 + 10;
					convertView.setTag(holder);
				}
				// The image is shown when product.imageUrl is non-empty, and it is requested at
				// itemWidth by itemWidth through buildSizedImageUrl using entry.imageUrl.
				if (!(entry.extra.product.imageUrl.equals("")))
				{
					holder.image.setVisibility(View.VISIBLE);
					this.activity.helper.loadImage(this.activity, ApiHelper.buildSizedImageUrl(this.activity, entry.imageUrl, itemWidth, itemWidth), holder.image, this.activity.icon, itemWidth, itemWidth, null, 0);
				}else
					holder.image.setVisibility(View.GONE);
				if(!entry.extra.product.title.equals("")){
					holder.title.setVisibility(View.VISIBLE);
					holder.title.setText(Html.fromHtml(entry.extra.product.title));
				}else{
					holder.title.setVisibility(View.GONE);
				}
				// A non-zero tab looks up a drawable named "tab_" plus the number, so tab 2 gives
				// "tab_2". When getDrawableId returns 0, a BackgroundTask is given the bar and
				// that name instead.
				if(entry.extra.product.tab != 0){
					int drawableId = BitmapUtil.getDrawableId(this.activity, "tab_"+entry.extra.product.tab);
					if(drawableId == 0){
						BackgroundTask task = new BackgroundTask(this.activity, holder.bar, "tab_"+entry.extra.product.tab);
						task.execute(new Object[0]);
					}else{
						holder.bar.setBackgroundResource(drawableId);
					}
				}else{
					// Tab 0 falls back to the tab_3 drawable.
					holder.bar.setBackgroundResource(R.drawable.tab_3);
				}
				// A promotion price of "0" hides the label; any other value is shown with the
				// R.string.yuan text in front.
				if(!entry.extra.product.promotionPrice.equals("0")){
					holder.promotionPrice.setVisibility(View.VISIBLE);
					holder.promotionPrice.setText(this.activity.getString(R.string.yuan)+entry.extra.product.promotionPrice);
				}else{
					holder.promotionPrice.setVisibility(View.GONE);
				}
				// The original price is hidden when it is "0" or empty; otherwise it is shown with
				// the same prefix and struck through.
				if(entry.extra.product.originalPrice.equals("0") || entry.extra.product.originalPrice.equals("")){
					holder.originalPrice.setVisibility(View.GONE);
				}else{
					holder.originalPrice.setVisibility(View.VISIBLE);
					holder.originalPrice.setText(this.activity.getString(R.string.yuan)+entry.extra.product.originalPrice);
					// Strike-through is added to the paint's other flags, such as anti-aliasing.
					holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				}
				// status label colour depends on the tab style
				if (entry.extra.product.tab != 0) {
					// Tabs 1 to 4 each have their own colour, and any other tab number falls back
					// to tab 3's colour.
					switch (entry.extra.product.tab) {
					case 1:
						holder.statusColor = 0xff8D8D8D;
						break;
					case 2:
						holder.statusColor = 0xff50892B;
						break;
					case 3:
						holder.statusColor = 0xffFF4204;
						break;
					case 4:
						holder.statusColor = 0xff14A3A9;
						break;
					default:
						holder.statusColor = 0xffFF4204;
						break;
					}
				} else {
					// Tab 0 uses the tab_3 background, so its status takes tab 3's colour.
					holder.statusColor = 0xffFF4204;
				}
				// The status label uses the colour picked above as its background and is hidden
				// when the status text is empty.
				if(!entry.extra.product.status.equals("")){
					holder.status.setVisibility(View.VISIBLE);
					holder.status.setBackgroundColor(holder.statusColor);
					holder.status.setText(entry.extra.product.status);
				}else{
					holder.status.setVisibility(View.GONE);
				}
				// The touch listener and the listcolor1 background are set on every bind, so
				// GridItemTouchListener's reset after a press matches the colour set here.
				convertView.setOnTouchListener(new GridItemTouchListener(this));
				convertView.setBackgroundColor(this.activity.getResources().getColor(R.color.listcolor1));
				convertView.setOnClickListener(new EntryClickListener(this, entry));
				// Setting tabAlt stops the image-text fallback below from rebinding this cell.
				tabAlt = true;
				break;

			default:
				break;
			}
			// Binds the same way as the single-column branch, for extra types that the switch does
			// not handle.
			if(!tabAlt){
				ImageTextHolder holder;
				if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ImageTextHolder)) {
					holder = new ImageTextHolder(this, (byte) 0);
					convertView = new MyGridImageTextItem(activity, itemWidth, true);
					holder.image = ((MyGridImageTextItem)convertView).imageView;
					holder.title = ((MyGridImageTextItem)convertView).titleView;
					holder.summary = ((MyGridImageTextItem)convertView).summaryView;
					convertView.setTag(holder);
				} else {
					holder = (ImageTextHolder) (convertView.getTag());
				}
				convertView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getItemWidth(this.listView), LayoutParams.WRAP_CONTENT));
				convertView.setClickable(true);
				holder.image.setAdjustViewBounds(false);
		    	holder.image.setScaleType(ImageView.ScaleType.CENTER);
		    	holder.title.setText(Html.fromHtml(entry.title));
		    	holder.summary.setText(Html.fromHtml(entry.summary));
				this.activity.helper.loadImage(this.activity, ApiHelper.buildImageUrl(this.activity, entry.imageUrl, (int)(itemWidth * 0.9)), holder.image, this.activity.icon, 0, 0, null, 0);
		    	holder.image.setOnClickListener(
		    		new EntryClickListener(this, entry));
			}
			return convertView;
		}
	}


}
