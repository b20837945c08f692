/*
 * Adapter that fills a CListView with ActionEntry rows. In list styles 0 and 5, an entry whose
 * extra has type 1, 3 or 4 gets a shop, forum or info layout, each bound through its own view
 * holder kept in the row's tag. Every other entry gets the plain listitem layout: icon, title,
 * summary, date and an action button chosen by how many actions are visible. A row is recycled
 * only when its tag holds the matching holder type; otherwise a new layout is inflated. Every row
 * ends with the same click, touch and background setup.
 */
package unnamed;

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
import com.brilevio.baoyou.client1893141.view.CListView;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter{
   /**
    * The list this adapter fills; ListActionClickListener reads it to remove an entry and set a
    * new adapter.
    */
   final CListView listView;
   /**
    * Read from CListView.getItems in the constructor; getView casts each entry to ActionEntry and
    * allows null entries.
    */
   ArrayList items;
   /**
    * Supplies strings, the image helper and the icon and icon32 images; ListActionClickListener
    * also launches actions with it.
    */
   BaseActivity activity;
   private LayoutInflater inflater;

   ItemListAdapter(CListView listView, BaseActivity activity) {
      this.listView = listView;
      this.items = CListView.getItems(listView);
      this.activity = activity;
      // "layout_inflater" is the name of Android's layout inflater service.
      this.inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
   }

   public final int getCount() {
      return this.items.size();
   }

   public final Object getItem(int position) {
      return this.items.get(position);
   }

   /**
    * Ids are positions, so an entry's id changes when an entry before it is removed.
    */
   public final long getItemId(int position) {
      return (long)position;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      ActionEntry item = (ActionEntry)this.items.get(position);

      // A null entry binds nothing; the recycled view is returned as given.
      if (item == null) {
         return convertView;
      }

      // typed layouts for shop, forum and info entries; anything else uses the plain layout below
      boolean handled = false;
      // Typed layouts need style 5 or 0, a non-null extra with a non-zero type, and, for type 10,
      // a showMap string other than "0". Type 10 has no case below, so type 10, type 2 and any
      // type other than 1, 3 and 4 still end on the plain layout with handled false.
      if ((CListView.getStyle(this.listView) == 5 || CListView.getStyle(this.listView) == 0) && item.extra != null && item.extra.type != 0
            && (item.extra.type != 10 || !this.activity.getString(R.string.showMap).equals("0"))) {
         switch(item.extra.type) {
         case 1: {
            ProductHolder productHolder;
            // The instanceof check keeps a recycled forum, info or plain row from being bound as a
            // shop row; any mismatch inflates a new layout.
            if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ProductHolder) {
               productHolder = (ProductHolder)convertView.getTag();
            } else {
               productHolder = new ProductHolder(this);
               // Style 5 uses listitem_shop_b and style 0 uses listitem_shop_s; the same style
               // test sets the image size below.
               if (CListView.getStyle(this.listView) == 5) {
                  convertView = this.inflater.inflate(R.layout.listitem_shop_b, (ViewGroup)null);
               } else {
                  convertView = this.inflater.inflate(R.layout.listitem_shop_s, (ViewGroup)null);
               }

               // Views are looked up once per inflation and kept in the holder, so later binds of
               // this row skip findViewById.
               productHolder.icon = (ImageView)convertView.findViewById(R.id.listicon);
               productHolder.title = (TextView)convertView.findViewById(R.id.title);
               productHolder.originalPrice = (TextView)convertView.findViewById(R.id.OriginalPrice);
               productHolder.promotionPrice = (TextView)convertView.findViewById(R.id.PromotionPrice);
               productHolder.dealNumber = (TextView)convertView.findViewById(R.id.DealNumber);
               productHolder.source = (ImageView)convertView.findViewById(R.id.Source);
               productHolder.status = (TextView)convertView.findViewById(R.id.Status);
               convertView.setTag(productHolder);
            }

            // Visibility 8 is View.GONE and 0 is View.VISIBLE; most fields are hidden when empty,
            // so a recycled row shows no text left from an earlier entry.
            if (item.extra.product.imageUrl.equals("")) {
               productHolder.icon.setVisibility(8);
            } else {
               productHolder.icon.setVisibility(0);
               int size;
               // The icon is requested square: 95 dip in style 5 or 50 dip in style 0, turned into
               // pixels and passed as both width and height of the sized image URL.
               if (CListView.getStyle(this.listView) == 5) {
                  size = BitmapUtil.dipToPx(this.activity, 95.0F);
               } else {
                  size = BitmapUtil.dipToPx(this.activity, 50.0F);
               }

               this.activity.helper.loadImage(this.activity, ApiHelper.buildSizedImageUrl(this.activity, item.extra.product.imageUrl, size, size), productHolder.icon, this.activity.icon, 0, 0, null, 0);
            }

            if (item.extra.product.title.equals("")) {
               productHolder.title.setVisibility(8);
            } else {
               productHolder.title.setVisibility(0);
               // Titles are HTML, so tags in them become styled text rather than showing as
               // written.
               productHolder.title.setText(Html.fromHtml(item.extra.product.title));
            }

            // Only the exact string "0" hides the promotion price; any other value, such as "59",
            // shows as the yuan string followed by 59.
            if (item.extra.product.promotionPrice.equals("0")) {
               productHolder.promotionPrice.setVisibility(8);
            } else {
               productHolder.promotionPrice.setVisibility(0);
               productHolder.promotionPrice.setText(this.activity.getString(R.string.yuan) + item.extra.product.promotionPrice);
            }

            // Unlike the promotion price, an empty original price is hidden as well.
            if (!item.extra.product.originalPrice.equals("0") && !item.extra.product.originalPrice.equals("")) {
               productHolder.originalPrice.setVisibility(0);
               productHolder.originalPrice.setText(this.activity.getString(R.string.yuan) + item.extra.product.originalPrice);
               // strike through the original price
               productHolder.originalPrice.getPaint().setFlags(16);
            } else {
               productHolder.originalPrice.setVisibility(8);
            }

            // The deal count always shows, between the recentlytraded and orders strings.
            productHolder.dealNumber.setVisibility(0);
            productHolder.dealNumber.setText(this.activity.getString(R.string.recentlytraded) + item.extra.product.dealNumber + this.activity.getString(R.string.orders));
            // Status types 1 to 4 each get a color, and any other non-zero type gets the same
            // color as 3. Type 0 gets none.
            if (item.extra.product.statusType != 0) {
               switch(item.extra.product.statusType) {
               case 1:
                  productHolder.statusColor = -7500403;
                  break;
               case 2:
                  productHolder.statusColor = -11499221;
                  break;
               case 3:
                  productHolder.statusColor = -48636;
                  break;
               case 4:
                  productHolder.statusColor = -15424599;
                  break;
               default:
                  productHolder.statusColor = -48636;
               }
            } else {
               productHolder.statusColor = 0;
            }

            if (item.extra.product.status.equals("")) {
               productHolder.status.setVisibility(8);
            } else {
               productHolder.status.setVisibility(0);
               // Status type 0 gives color 0, which Android draws as a transparent background.
               productHolder.status.setBackgroundColor(productHolder.statusColor);
               productHolder.status.setText(item.extra.product.status);
            }

            if (!item.extra.product.source.equals("")) {
               productHolder.source.setVisibility(0);
               // A source that names a bundled drawable shows that drawable. Id 0 means there is
               // no such drawable, and the source is then loaded through the image helper at the
               // view's current width and height.
               int drawableId = BitmapUtil.getDrawableId(this.activity, item.extra.product.source);
               if (drawableId == 0) {
                  this.activity.helper.loadImage(this.activity, item.extra.product.source, productHolder.source, this.activity.icon, productHolder.source.getWidth(), productHolder.source.getHeight(), "png", 1);
               } else {
                  productHolder.source.setImageDrawable(this.listView.getResources().getDrawable(drawableId));
               }
            } else {
               productHolder.source.setVisibility(8);
            }

            // handled keeps the plain layout below from replacing the typed row.
            handled = true;
            break;
         }
         // Type 2 has no layout of its own and leaves handled false.
         case 2:
            break;
         case 3: {
            ForumHolder forumHolder;
            if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ForumHolder) {
               forumHolder = (ForumHolder)convertView.getTag();
            } else {
               // Forum rows use listitem_forum whatever the style.
               forumHolder = new ForumHolder(this);
               convertView = this.inflater.inflate(R.layout.listitem_forum, (ViewGroup)null);
               forumHolder.title = (TextView)convertView.findViewById(R.id.title);
               forumHolder.creator = (TextView)convertView.findViewById(R.id.Creator);
               forumHolder.createTime = (TextView)convertView.findViewById(R.id.CreateTime);
               forumHolder.pageView = (TextView)convertView.findViewById(R.id.PageView);
               forumHolder.replyNumber = (TextView)convertView.findViewById(R.id.ReplyNumber);
               convertView.setTag(forumHolder);
            }

            if (item.extra.forum.creator.equals("")) {
               forumHolder.creator.setVisibility(8);
            } else {
               forumHolder.creator.setVisibility(0);
               forumHolder.creator.setText(Html.fromHtml(item.extra.forum.creator));
            }

            if (item.extra.forum.createTime.equals("")) {
               forumHolder.createTime.setVisibility(8);
            } else {
               forumHolder.createTime.setVisibility(0);
               forumHolder.createTime.setText(item.extra.forum.createTime);
            }

            if (item.extra.forum.title.equals("")) {
               forumHolder.title.setVisibility(8);
            } else {
               forumHolder.title.setVisibility(0);
               forumHolder.title.setText(Html.fromHtml(item.extra.forum.title));
            }

            // Views and replies always show, each after its label string.
            forumHolder.pageView.setText(this.activity.getString(R.string.chack) + item.extra.forum.pageView);
            forumHolder.replyNumber.setText(this.activity.getString(R.string.comment) + item.extra.forum.replyNumber);

            handled = true;
            break;
         }
         case 4: {
            InfoHolder infoHolder;
            if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof InfoHolder) {
               infoHolder = (InfoHolder)convertView.getTag();
            } else {
               // Info rows use listitem_info in both styles.
               infoHolder = new InfoHolder(this);
               convertView = this.inflater.inflate(R.layout.listitem_info, (ViewGroup)null);
               infoHolder.title = (TextView)convertView.findViewById(R.id.title);
               infoHolder.summary = (TextView)convertView.findViewById(R.id.summary);
               infoHolder.createTime = (TextView)convertView.findViewById(R.id.CreateTime);
               convertView.setTag(infoHolder);
            }

            if (item.extra.info.createTime.equals("")) {
               infoHolder.createTime.setVisibility(8);
            } else {
               infoHolder.createTime.setVisibility(0);
               infoHolder.createTime.setText(item.extra.info.createTime);
            }

            if (item.extra.info.title.equals("")) {
               infoHolder.title.setVisibility(8);
            } else {
               infoHolder.title.setVisibility(0);
               infoHolder.title.setText(Html.fromHtml(item.extra.info.title));
            }

            if (item.extra.info.summary.equals("")) {
               infoHolder.summary.setVisibility(8);
            } else {
               infoHolder.summary.setVisibility(0);
               infoHolder.summary.setText(Html.fromHtml(item.extra.info.summary));
            }

            handled = true;
            break;
         }
         default:
            break;
         }
      }

      // Plain rows serve every entry not bound above, so a recycled typed row is swapped for a new
      // listitem layout.
      if (!handled) {
         // The debug message is printed on every plain bind, not only when a view is inflated.
         ApiHelper.printDebug("普通列表 view new");
         PlainHolder plainHolder;
         if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof PlainHolder) {
            plainHolder = (PlainHolder)convertView.getTag();
         } else {
            convertView = this.inflater.inflate(R.layout.listitem, (ViewGroup)null);
            plainHolder = new PlainHolder(this);
            plainHolder.title = (TextView)convertView.findViewById(R.id.title);
            plainHolder.icon = (ImageView)convertView.findViewById(R.id.listicon);
            plainHolder.date = (TextView)convertView.findViewById(R.id.adddate);
            plainHolder.actionButton = (Button)convertView.findViewById(R.id.actionbtn);
            plainHolder.summary = (TextView)convertView.findViewById(R.id.summary);
            // -2 is WRAP_CONTENT, so the icon is sized to its image in both directions.
            plainHolder.icon.getLayoutParams().width = -2;
            plainHolder.icon.getLayoutParams().height = -2;
            convertView.setTag(plainHolder);
         }

         // The loading indicator in listitem is always hidden for entries.
         convertView.findViewById(R.id.loading).setVisibility(8);
         // iconUrl and title are compared without a null check, unlike summary and addDate below,
         // so both must be non-null.
         if (!item.iconUrl.equals("")) {
            plainHolder.icon.setVisibility(0);
            // Plain rows pass icon32 to loadImage where shop rows pass icon.
            this.activity.helper.loadImage(this.activity, item.iconUrl, plainHolder.icon, this.activity.icon32, 0, 0, null, 0);
         } else {
            plainHolder.icon.setVisibility(8);
         }

         if (!item.title.equals("")) {
            plainHolder.title.setVisibility(0);
            plainHolder.title.setText(Html.fromHtml(item.title));
         } else {
            plainHolder.title.setVisibility(8);
         }

         if (item.summary != null && !item.summary.equals("")) {
            plainHolder.summary.setText(Html.fromHtml(item.summary));
            plainHolder.summary.setVisibility(0);
         } else {
            plainHolder.summary.setVisibility(8);
         }

         if (item.addDate != null && !item.addDate.equals("")) {
            plainHolder.date.setText(Html.fromHtml(item.addDate));
            plainHolder.date.setVisibility(0);
         } else {
            plainHolder.date.setVisibility(8);
         }

         // count the actions that are not hidden
         int visibleCount = 0;

         int nextCount;
         // visibleCount takes nextCount in the loop header after each action; for actions hidden,
         // visible, visible it ends at 2.
         for(int index = 0; index < item.actions.size(); visibleCount = nextCount) {
            nextCount = visibleCount;
            if (!((ActionItem)item.actions.get(index)).hidden) {
               nextCount = visibleCount + 1;
            }

            ++index;
         }

         // More than one visible action gives a generic button. Exactly one gives a button titled
         // with that action. None hides it.
         if (visibleCount > 1) {
            plainHolder.actionButton.setVisibility(0);
            plainHolder.actionButton.setText(R.string.more);
            plainHolder.actionButton.setOnClickListener(new ActionOnClickListener(this, item));
         } else if (visibleCount == 1) {
            // Binds the button to the first action that is not hidden, through
            // ListActionClickListener.
            for(int index = 0; index < item.actions.size(); ++index) {
               if (!((ActionItem)item.actions.get(index)).hidden) {
                  plainHolder.actionButton.setVisibility(0);
                  plainHolder.actionButton.setText(((ActionItem)item.actions.get(index)).title);
                  ActionItem action = (ActionItem)item.actions.get(index);
                  plainHolder.actionButton.setOnClickListener(new ListActionClickListener(this, action, item));
                  break;
               }
            }
         } else {
            plainHolder.actionButton.setVisibility(8);
         }
      }
      // The steps below run for every row type.
      convertView.setClickable(true);
      // New listeners are made on each bind and replace those of the row's earlier entry.
      convertView.setOnTouchListener(new PressHighlightListener(this));
      // Resetting to listcolor1 clears a press color the recycled view may still carry from
      // PressHighlightListener.
      convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listcolor1));
      // RowClickListener is given this entry, so a tap on the row acts on it.
      convertView.setOnClickListener(new RowClickListener(this, item));
      return convertView;
   }
}
