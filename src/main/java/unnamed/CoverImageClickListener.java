/*
 * Opens ImageViewDialogActivity from the bind task's activity when the cover image is tapped,
 * passing the item's cover URL under the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.baoyou.client1893141.ImageViewDialogActivity;

final class CoverImageClickListener implements View.OnClickListener {
    private WeiboDetailBindTask owner;
    private WeiboItem item;

    CoverImageClickListener(WeiboDetailBindTask task, WeiboItem weiboItem) {
        owner = task;
        item = weiboItem;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(owner.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.cover.url);
        owner.activity.startActivity(intent);
    }
}
