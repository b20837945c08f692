/*
 * Loads the next page when the list is scrolled to its end. It acts only when the list overflows
 * the screen, the last row is visible, the first visible row changed since the last trigger, pages
 * remain and no load is running. It then turns the last visible row into a loading indicator,
 * advances the page and starts the load task on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListView;

public final class ListScrollListener implements AbsListView.OnScrollListener {
	private CListView view;

	public ListScrollListener(CListView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(AbsListView listView, int firstVisible, int visibleCount, int totalCount) {
		if (visibleCount < totalCount) {
			int lastVisible = firstVisible + visibleCount;
			if (lastVisible == totalCount) {
				int previousFirst = CListView.getLastFirstVisible(this.view);
				// Remembering firstVisible keeps repeated onScroll calls at the same position from
				// starting several loads.
				if (firstVisible != previousFirst) {
					CListView.setLastFirstVisible(this.view, firstVisible);
					int page = CListView.getPage(this.view);
					int pageCount = CListView.getPageCount(this.view);
					if (page < pageCount) {
						boolean blocked = CListView.isLoading(this.view);
						if (!blocked) {
							// turn the last row into a loading indicator and fetch the next page
							View footer = listView.getChildAt(visibleCount - 1);
							// Refreshing is set false so a merge that checks isRefreshing appends
							// the new page instead of clearing the lists.
							CListView.setRefreshing(this.view, false);
							footer.findViewById(R.id.listicon).setVisibility(View.GONE);
							footer.findViewById(R.id.title).setVisibility(View.GONE);
							footer.findViewById(R.id.summary).setVisibility(View.GONE);
							footer.findViewById(R.id.loading).setVisibility(View.VISIBLE);
							CListView.incrementPage(this.view);
							Thread thread = new Thread(CListView.getLoadTask(this.view));
							thread.start();
						}
					}
				}
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView listView, int scrollState) {}
}
