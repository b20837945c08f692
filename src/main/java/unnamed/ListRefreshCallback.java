/*
 * Reload listener that, on refresh, asks the list view to reload with its own activity.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CListView;

public final class ListRefreshCallback implements ReloadListener {
	private CListView view;

	public ListRefreshCallback(CListView view) {
		this.view = view;
	}

	@Override
	public final void onRefresh() {
		CListView.reload(this.view, CListView.getActivity(this.view));
	}
}
