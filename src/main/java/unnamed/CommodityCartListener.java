package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.CommodityDetailPageView;

/**
 * On click, launches the action returned by getShopAction for the owning DetailBindTask's detail
 * view, using that task's activity as context.
 */
final class CommodityCartListener implements View.OnClickListener {
	private DetailBindTask owner = null;

	CommodityCartListener(DetailBindTask task) {
		this.owner = task;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher
				.launch(this.owner.activity, CommodityDetailPageView.getShopAction(owner.detail), null);
	}
}
