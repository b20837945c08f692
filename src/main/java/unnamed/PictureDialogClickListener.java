/*
 * Opens ImageViewDialogActivity for a weibo post's own picture, with its URL as the "SourceID"
 * extra. ListFullAdapter attaches it only to posts that have no retweet and a non-empty picture
 * URL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.baoyou.client1893141.ImageViewDialogActivity;

final class PictureDialogClickListener implements View.OnClickListener {
	private ListFullAdapter adapter;
	private ActionEntry row;

	PictureDialogClickListener(ListFullAdapter adapter, ActionEntry row) {
		this.adapter = adapter;
		this.row = row;
	}

	@Override
	public final void onClick(android.view.View v) {
		Intent myIntent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		myIntent.putExtra("SourceID", this.row.weibo.content.pictureUrl);
		adapter.activity.startActivity(myIntent);
	}
}
