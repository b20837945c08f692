/*
 * Caches a plain row's child views so the adapter can reuse the row; the adapter argument is not
 * stored.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a plain row (listitem).
 */
final class PlainHolder {
   TextView title;
   ImageView icon;
   TextView date;
   Button actionButton;
   TextView summary;

   PlainHolder(ItemListAdapter adapter) {
   }
}
