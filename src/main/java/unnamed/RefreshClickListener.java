package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListView;

final class RefreshClickListener implements View.OnClickListener {
	private PlainListAdapter owner = null;

	RefreshClickListener(PlainListAdapter adapter) {
		this.owner = adapter;
	}

	/**
	 * Swaps the row's title and summary for the loading indicator, moves to the next page, then
	 * loads it on a new thread and appends it.
	 */
	@Override
	public final void onClick(View v) {
		CListView.setRefreshing(owner.listView, false);
		v.findViewById(R.id.title).setVisibility(View.GONE);
		v.findViewById(R.id.summary).setVisibility(View.GONE);
		v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		CListView.incrementPage(owner.listView);
		new Thread(CListView.getLoadTask(owner.listView)).start();
	}
}
