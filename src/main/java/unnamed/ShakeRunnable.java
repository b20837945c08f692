/*
 * Fetches one shake result for the shake view, meant for a worker thread. It marks the view busy
 * and requests a list for its action item. Success stores the first entry and posts the view's
 * update runnable; failure or an exception resets the shake.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CShakeView;

public final class ShakeRunnable implements Runnable {
	private CShakeView view = null;

	public ShakeRunnable(CShakeView cShakeView) {
		this.view = cShakeView;
	}

	@Override
	public final void run() {
		try {
			CShakeView.setBusy(view, true);
			CShakeView.setResult(view, ApiHelper.fetchList(CShakeView.getActivity(view),
					CShakeView.getActionItem(view), "", 0, CShakeView.getIntParam(view), false));
			if ((CShakeView.getResult(view).status).success) {
				CShakeView.setShakeResult(view, (ActionEntry) CShakeView.getResult(view).entries.get(0));
				CShakeView.getHandlerView(view).post(CShakeView.getUpdateRunnable(view));
			} else {
				view.resetShake();
			}
		} catch (Exception e) {
			e.printStackTrace();
			view.resetShake();
		}
	}
}
