/*
 * Loads the next page when the full list's placeholder row is tapped. It clears the reset flag,
 * unlike FullItemClickListener, which sets the flag together with page 1. It then swaps the row's
 * title and summary for the loading indicator, advances the page and starts the load task on a new
 * thread.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListFullView;

final class FullRetryClickListener implements View.OnClickListener {

	private FullListAdapter adapter;

	FullRetryClickListener(FullListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		CListFullView.setResetList(this.adapter.listView, false);
		v.findViewById(R.id.title).setVisibility(View.GONE);
		v.findViewById(R.id.summary).setVisibility(View.GONE);
		v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		CListFullView.nextPage(this.adapter.listView);
		new Thread(CListFullView.getLoadTask(this.adapter.listView)).start();
	}
}
