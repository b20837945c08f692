package unnamed;

import com.brilevio.baoyou.client1893141.view.CShakeView;

/**
 * A DestroyCallback that stops the shake view's shake helper when destroy is called.
 */
public final class ShakeStopCallback implements DestroyCallback {
	private CShakeView view = null;

	public ShakeStopCallback(CShakeView cShakeView) {
		this.view = cShakeView;
	}

	@Override
	public final void destroy() {
		CShakeView.getShakeHelper(view).stop();
	}
}
