/*
 * Opens the image viewer for a post's own picture: a tap starts ImageViewDialogActivity from the
 * adapter's activity with the post's cover URL under the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.baoyou.client1893141.ImageViewDialogActivity;

final class ImagePreviewClickListener implements View.OnClickListener {

	private PersonWeiboAdapter adapter;
	private WeiboItem item;

	ImagePreviewClickListener(PersonWeiboAdapter adapter, WeiboItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity,
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.cover.url);
		adapter.activity.startActivity(intent);
	}
}
