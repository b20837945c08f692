/*
 * When the grid is cleared, has the module page reload its content through reloadPage.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.ModulePageView;

public final class ModulePageReloadCallback implements GridClearCallback {
	public ModulePageReloadCallback(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onClear() {
		ModulePageView.reloadPage(view);
	}

	private ModulePageView view;
}
