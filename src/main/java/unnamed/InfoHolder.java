package unnamed;

import android.widget.TextView;

/**
 * Views of an information row (listitem_info).
 */
final class InfoHolder {
   TextView title;
   TextView summary;
   TextView createTime;

   InfoHolder(ItemListAdapter adapter) {
   }
}
