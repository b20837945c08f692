package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.CommodityDetailPageView;

/**
 * On click, launches the action returned by getFavAction for the owning DetailBindTask's detail
 * view, using the task's activity as context.
 */
final class CommodityFavListener implements View.OnClickListener {
	private DetailBindTask owner = null;

	CommodityFavListener(DetailBindTask task) {
		this.owner = task;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(this.owner.activity, CommodityDetailPageView.getFavAction(owner.detail), null);
	}
}
