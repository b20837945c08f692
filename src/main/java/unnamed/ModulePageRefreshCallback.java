/*
 * Action callback that runs the module page's updatePage step on its view.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.ModulePageView;

public final class ModulePageRefreshCallback implements ActionTask {
	public ModulePageRefreshCallback(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void execute() {
		ModulePageView.updatePage(view);
	}

	private ModulePageView view;
}
