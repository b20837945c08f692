/*
 * Opens ImageViewerActivity for a generic list row's small picture, with the row's picUrl as the
 * "SourceID" extra. ListFullAdapter attaches it only when picUrl is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.baoyou.client1893141.ImageViewerActivity;

final class ImageViewerClickListener implements View.OnClickListener {
	private ListFullAdapter adapter;
	private ActionEntry row;

	ImageViewerClickListener(ListFullAdapter adapter, ActionEntry row) {
		this.adapter = adapter;
		this.row = row;
	}

	@Override
	public final void onClick(android.view.View v) {
		
		Intent myIntent = new Intent(adapter.activity, ImageViewerActivity.class);
		myIntent.putExtra("SourceID", this.row.picUrl);
		adapter.activity.startActivity(myIntent);
	}
}
