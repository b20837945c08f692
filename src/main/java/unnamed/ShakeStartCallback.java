package unnamed;

import com.brilevio.baoyou.client1893141.view.CShakeView;

/**
 * An ActionTask that starts the shake view's shake helper when executed.
 */
public final class ShakeStartCallback implements ActionTask {
	private CShakeView view = null;

	public ShakeStartCallback(CShakeView cShakeView) {
		this.view = cShakeView;
	}

	@Override
	public final void execute() {
		CShakeView.getShakeHelper(view).start();
	}
}
