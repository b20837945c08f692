/*
 * Opens ShareActivity when tapped and passes it the view's action item and a title formatted from
 * the sharewho string with the author's name. It also passes the cover URL and a description made
 * by joining the text of every segment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.ShareActivity;
import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

import java.util.ArrayList;

final class WeiboShareClickListener implements View.OnClickListener {
    private WeiboDetailBindTask owner;

    WeiboShareClickListener(WeiboDetailBindTask task) {
        owner = task;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(owner.activity, ShareActivity.class);
        intent.putExtra("ActionItem", WeiboDetailPageView.getActionItem(owner.detailView));
        intent.putExtra("Title", String.format(WeiboDetailPageView.getActivity(owner.detailView).getString(R.string.sharewho), owner.data.item.author.name));
        // With no cover, an empty string is sent, so the image extra is never null.
        intent.putExtra("ImageURL", owner.data.item.cover != null ? owner.data.item.cover.url : "");
        StringBuffer stringBuffer= new StringBuffer();
        // Segments are joined in order with no separator; texts "a" and "b" give "ab".
        for (TextSegment textSegment : (ArrayList<TextSegment>) owner.data.item.segments) {
            stringBuffer.append(textSegment.text);
        }
        intent.putExtra("Description", stringBuffer.toString());
        WeiboDetailPageView.getActivity(owner.detailView).startActivity(intent);
    }
}
