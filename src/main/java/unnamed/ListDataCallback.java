/*
 * Callback that, when executed, passes the list view's current data to its activity's
 * showListInfo.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CListView;

public final class ListDataCallback implements ActionTask {
	private CListView view;

	public ListDataCallback(CListView view) {
		this.view = view;
	}

	@Override
	public final void execute() {
		CListView.getActivity(this.view).showListInfo(CListView.getData(this.view));
	}
}
