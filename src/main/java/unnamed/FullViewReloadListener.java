/*
 * Does for a ListFullAdapter placeholder row what FullRetryClickListener does for FullListAdapter.
 * It clears the reset flag, hides title and summary and shows the loading indicator. It then
 * advances the page and runs the view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListFullView;

final class FullViewReloadListener implements View.OnClickListener {

	private ListFullAdapter owner;

	FullViewReloadListener(ListFullAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		CListFullView.setResetList(this.owner.listView, false);
		v.findViewById(R.id.title).setVisibility(View.GONE);
		v.findViewById(R.id.summary).setVisibility(View.GONE);
		v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		CListFullView.nextPage(this.owner.listView);
		new Thread(CListFullView.getLoadTask(this.owner.listView)).start();
	}
}
