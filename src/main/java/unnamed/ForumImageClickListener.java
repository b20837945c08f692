/*
 * Opens the image viewer activity when a forum post's picture is tapped, passing the forum image
 * URL as the SourceID extra. The item is read only at tap time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

final class ForumImageClickListener implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.context, com.brilevio.baoyou.client1893141.ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.content.forum.imageUrl);
        adapter.context.startActivity(intent);
    }

    private WbwallFeedAdapter adapter;
    private ModuleItem item;

    ForumImageClickListener(WbwallFeedAdapter wbwallfeedadapter, ModuleItem moduleitem)
    {
        adapter = wbwallfeedadapter;
        item = moduleitem;
    }
}
