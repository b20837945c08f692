/*
 * Opens the image viewer for the picture of a forwarded post: a tap starts ImageViewDialogActivity
 * from the adapter's activity with the forwarded post's cover URL under the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.baoyou.client1893141.ImageViewDialogActivity;

final class PersonReTweetImageClickListener implements View.OnClickListener {

	private PersonWeiboAdapter adapter;
	private WeiboItem retweet;

	PersonReTweetImageClickListener(PersonWeiboAdapter adapter, WeiboItem retweet) {
		this.adapter = adapter;
		this.retweet = retweet;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity,
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", retweet.cover.url);
		adapter.activity.startActivity(intent);
	}
}
