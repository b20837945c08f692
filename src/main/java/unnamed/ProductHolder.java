/*
 * Caches a product row's child views together with an int statusColor; the constructor ignores its
 * adapter argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a product row (listitem_shop_b / listitem_shop_s).
 */
final class ProductHolder {
   ImageView icon;
   TextView title;
   TextView originalPrice;
   TextView promotionPrice;
   TextView dealNumber;
   ImageView source;
   TextView status;
   int statusColor;

   ProductHolder(ItemListAdapter adapter) {
   }
}
