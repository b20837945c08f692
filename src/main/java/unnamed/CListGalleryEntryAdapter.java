/*
 * Turns the gallery view's entry list into list rows, one per ActionEntry. An entry whose extra
 * has type 1 gets a shop row with image, title, promotion price and original price. Every other
 * entry, including one with no extra or with type 0, gets a photo row with image, title and
 * summary. Each row type keeps its own holder in the row's tag, so a recycled view is reused only
 * when its tag holds the wanted holder class; otherwise a fresh layout is inflated. Image sizes
 * come from the gallery view's image width and height.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListGalleryView;

import java.util.ArrayList;

public final class CListGalleryEntryAdapter extends BaseAdapter {
	private CListGalleryView view;
	/**
	 * Holds what getEntries returned at construction; getCount, getItem and getView all index into
	 * this list.
	 */
	ArrayList items;
	private BaseActivity activity;
	private LayoutInflater inflater;

	CListGalleryEntryAdapter(CListGalleryView view, BaseActivity activity) {
		this.view = view;
		this.items = CListGalleryView.getEntries(view);
		this.activity = activity;
		// layout_inflater is the standard inflater service name. Rows are inflated with a null
		// parent, so the root layout params from XML are not applied against a parent.
		this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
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
		// Ids are only positions, so they change whenever the list order changes.
		return (long) position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionEntry group = (ActionEntry) this.items.get(position);
		boolean handled = false;
		ShopViewHolder shopHolder;
		View itemView;
		boolean bound;
		// Only a non-null extra with a nonzero type can give a shop row. Otherwise itemView starts
		// as convertView and bound stays false, so the photo path below runs.
		if (group.extra != null && group.extra.type != 0) {
			switch (group.extra.type) {
			case 1:
				// A recycled view counts only if its tag is a ShopViewHolder. A photo row carries
				// a PhotoViewHolder and so forces a new inflate.
				if (convertView != null && convertView.getTag() != null
						&& convertView.getTag() instanceof ShopViewHolder) {
					shopHolder = (ShopViewHolder) convertView.getTag();
					itemView = convertView;
				} else {
					shopHolder = new ShopViewHolder(this, (byte) 0);
					itemView = this.inflater.inflate(R.layout.listitemgallery_shop,
							(ViewGroup) null);
					shopHolder.image = (ImageView) itemView.findViewById(R.id.galleryimg);
					shopHolder.title = (TextView) itemView.findViewById(R.id.title);
					shopHolder.promotionPrice = (TextView) itemView.findViewById(R.id.PromotionPrice);
					shopHolder.originalPrice = (TextView) itemView.findViewById(R.id.OriginalPrice);
					ViewGroup.LayoutParams titleParams = shopHolder.title.getLayoutParams();
					// Title width is three fifths of the activity's screen width, e.g. 720 px
					// gives 432 px. It is set only when the row is first created.
					int titleWidth = 3 * this.activity.screenWidth / 5;
					titleParams.width = titleWidth;
					itemView.setTag(shopHolder);
				}

				// An empty image URL hides the image (8 is GONE). Otherwise the image is sized
				// square to the gallery image width (0 is VISIBLE) and loads from a URL built for
				// that width with height 0.
				if (!group.extra.product.imageUrl.equals("")) {
					shopHolder.image.setVisibility(0);
					shopHolder.image.getLayoutParams().width = CListGalleryView.getImageWidth(this.view);
					shopHolder.image.getLayoutParams().height = CListGalleryView.getImageWidth(this.view);
					this.activity.helper.loadImage(this.activity,
							ApiHelper.buildSizedImageUrl(this.activity, group.extra.product.imageUrl,
									CListGalleryView.getImageWidth(this.view), 0),
							shopHolder.image, this.activity.icon, CListGalleryView.getImageWidth(this.view), 0, null, 0);
				} else {
					shopHolder.image.setVisibility(8);
				}

				// The title is parsed as HTML so that markup in the product title renders.
				if (!group.extra.product.title.equals("")) {
					shopHolder.title.setVisibility(0);
					TextView titleView = shopHolder.title;
					CharSequence titleText = Html.fromHtml(group.extra.product.title);
					titleView.setText(titleText);
				} else {
					shopHolder.title.setVisibility(8);
				}

				// The price is shown as the yuan string followed by the raw value, e.g. 12.5
				// becomes the yuan string then 12.5; an empty value hides the view.
				if (!group.extra.product.promotionPrice.equals("")) {
					shopHolder.promotionPrice.setVisibility(0);
					TextView promotionView = shopHolder.promotionPrice;
					StringBuilder promotionBuilder = new StringBuilder();
					String yuan = this.activity.getString(R.string.yuan);
					String promotionText = promotionBuilder.append(yuan).append(group.extra.product.promotionPrice).toString();
					promotionView.setText(promotionText);
				} else {
					shopHolder.promotionPrice.setVisibility(8);
				}

				// The original price is hidden both when it is empty and when it is exactly "0"; a
				// value such as "0.00" still shows.
				if (!group.extra.product.originalPrice.equals("0") && !group.extra.product.originalPrice.equals("")) {
					shopHolder.originalPrice.setVisibility(0);
					TextView originalView = shopHolder.originalPrice;
					StringBuilder originalBuilder = new StringBuilder();
					String yuan = this.activity.getString(R.string.yuan);
					String originalText = originalBuilder.append(yuan).append(group.extra.product.originalPrice).toString();
					originalView.setText(originalText);
					// strike-through the original price
					shopHolder.originalPrice.getPaint().setFlags(16);
				} else {
					shopHolder.originalPrice.setVisibility(8);
				}

				// Marks the row as bound so the photo path below is skipped.
				handled = true;
				break;
			default:
				// Unknown extra types keep convertView and fall through to the photo row.
				itemView = convertView;
			}

			bound = handled;
		} else {
			itemView = convertView;
			bound = false;
		}

		// The photo path reuses itemView only if it already carries a PhotoViewHolder, so a
		// recycled shop row is replaced by a new photo layout.
		if (!bound) {
			ApiHelper.printDebug("\u5927\u56fe\u8f6e\u64ad\u5217\u8868 view new");

			PhotoViewHolder photoHolder;
			if (itemView != null && itemView.getTag() != null
					&& itemView.getTag() instanceof PhotoViewHolder) {
				photoHolder = (PhotoViewHolder) itemView.getTag();
			} else {
				photoHolder = new PhotoViewHolder(this, (byte) 0);
				itemView = this.inflater.inflate(R.layout.photo_list_child, (ViewGroup) null);
				photoHolder.image = (ImageView) itemView.findViewById(R.id.galleryimg);
				// The minimum size in both directions is the gallery image width, which gives a
				// square floor.
				photoHolder.image.setMinimumHeight(CListGalleryView.getImageWidth(this.view));
				photoHolder.image.setMinimumWidth(CListGalleryView.getImageWidth(this.view));
				photoHolder.title = (TextView) itemView.findViewById(R.id.childtitle);
				photoHolder.comment = (TextView) itemView.findViewById(R.id.childcomment);
				itemView.setTag(photoHolder);
			}

			// The URL is sized to the gallery's image width and height, while loadImage itself
			// gets 0 and 0 here, unlike on the shop path.
			this.activity.helper.loadImage(this.activity,
					ApiHelper.buildSizedImageUrl(this.activity, group.imageUrl, CListGalleryView.getImageWidth(this.view),
							CListGalleryView.getImageHeight(this.view)),
					photoHolder.image, this.activity.icon, 0, 0, null, 0);
			// An empty title or summary hides its TextView; non-empty text is parsed as HTML.
			if (group.title.equals("")) {
				photoHolder.title.setVisibility(8);
			} else {
				photoHolder.title.setVisibility(0);
				TextView titleView = photoHolder.title;
				CharSequence titleText = Html.fromHtml(group.title);
				titleView.setText(titleText);
			}

			if (group.summary.equals("")) {
				photoHolder.comment.setVisibility(8);
			} else {
				photoHolder.comment.setVisibility(0);
				TextView commentView = photoHolder.comment;
				CharSequence commentText = Html.fromHtml(group.summary);
				commentView.setText(commentText);
			}
		}

		return itemView;
	}
}
