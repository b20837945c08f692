/*
 * Opens the image viewer activity when a retweeted post's picture is tapped, passing the retweet
 * picture URL as the SourceID extra. The item is read only at tap time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

final class ReTweetImageClickListener implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.context, com.brilevio.baoyou.client1893141.ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.content.weibo.retweet.pictureUrl);
        adapter.context.startActivity(intent);
    }

    private WbwallFeedAdapter adapter;
    private ModuleItem item;

    ReTweetImageClickListener(WbwallFeedAdapter wbwallfeedadapter, ModuleItem moduleitem)
    {
        adapter = wbwallfeedadapter;
        item = moduleitem;
    }
}
