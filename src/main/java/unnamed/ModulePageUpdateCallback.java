package unnamed;

import com.brilevio.baoyou.client1893141.view.ModulePageView;

/**
 * When the grid is cleared, reloads the module page, just as the reload callback does.
 */
public final class ModulePageUpdateCallback implements GridClearCallback {
	public ModulePageUpdateCallback(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onClear() {
		ModulePageView.reloadPage(view);
	}

	private ModulePageView view;
}
