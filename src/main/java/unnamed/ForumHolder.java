package unnamed;

import android.widget.TextView;

/**
 * Views of a forum row (listitem_forum).
 */
final class ForumHolder {
   TextView title;
   TextView creator;
   TextView createTime;
   TextView pageView;
   TextView replyNumber;

   ForumHolder(ItemListAdapter adapter) {
   }
}
